import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;

/**
 * The build's counterpart of ARouter's register plugin (run by exec-maven-plugin at process-classes):
 * ARouter finds its generated route classes by scanning the app's dex files, which a JVM host such as
 * Robolectric doesn't have. So, as the plugin does in a Gradle build, this adds to
 * LogisticsCenter.loadRouterMap() a call register("...") for each ARouter$$Root$$, $$Providers$$ and
 * $$Interceptors$$ class in target/classes, and init() then loads them by name. While the app's root
 * (ARouter$$Root$$app, which names every group) isn't built yet, each group that is built is added
 * under its own name through LogisticsCenter.addRouteGroupDynamic instead.
 * Usage: java -cp ASM build/ARouterRegister.java target/classes
 */
public class ARouterRegister {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        Path center = classes.resolve(CENTER + ".class");
        Path routes = classes.resolve("com/alibaba/android/arouter/routes");
        if (!Files.exists(center) || !Files.isDirectory(routes)) return;
        List<String> files;
        try (Stream<Path> list = Files.list(routes)) {
            files = list.map(p -> p.getFileName().toString()).filter(n -> n.matches("ARouter\\$\\$\\w+\\$\\$\\w+\\.class"))
                    .map(n -> n.substring(0, n.length() - 6)).sorted().collect(Collectors.toList());
        }
        List<String> names = files.stream().filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+"))
                .map(n -> "com.alibaba.android.arouter.routes." + n).collect(Collectors.toList());
        List<String> groups = files.contains("ARouter$$Root$$app") ? Collections.emptyList()
                : files.stream().filter(n -> n.startsWith("ARouter$$Group$$") && !n.equals("ARouter$$Group$$arouter"))
                .collect(Collectors.toList());
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        boolean[] registered = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exceptions);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitMethodInsn(int op, String owner, String method, String d, boolean itf) {
                        if (method.equals("register") || method.equals("addRouteGroupDynamic")) registered[0] = true;  // done by an earlier build
                        super.visitMethodInsn(op, owner, method, d, itf);
                    }

                    @Override
                    public void visitInsn(int op) {
                        if (op == Opcodes.RETURN && !registered[0]) {
                            for (String className : names) {
                                super.visitLdcInsn(className);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                            for (String group : groups) {
                                String type = "com/alibaba/android/arouter/routes/" + group;
                                super.visitLdcInsn(group.substring("ARouter$$Group$$".length()));
                                super.visitTypeInsn(Opcodes.NEW, type);
                                super.visitInsn(Opcodes.DUP);
                                super.visitMethodInsn(Opcodes.INVOKESPECIAL, type, "<init>", "()V", false);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "addRouteGroupDynamic",
                                        "(Ljava/lang/String;Lcom/alibaba/android/arouter/facade/template/IRouteGroup;)V", false);
                            }
                        }
                        super.visitInsn(op);
                    }
                };
            }
        }, 0);
        if (!registered[0]) Files.write(center, writer.toByteArray());
        System.out.println("ARouterRegister: " + names.size() + " route classes and " + groups.size()
                + " groups registered in LogisticsCenter.loadRouterMap");
    }
}
