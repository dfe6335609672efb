import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;

/**
 * The build's counterpart of ARouter's register plugin (run by exec-maven-plugin at process-classes):
 * ARouter finds its generated route classes by scanning the app's dex files, which a JVM host such as
 * Robolectric doesn't have. So, as the plugin does in a Gradle build, this adds to
 * LogisticsCenter.loadRouterMap() a call register("...") for each ARouter$$Root$$, $$Providers$$ and
 * $$Interceptors$$ class in target/classes, and init() then loads them by name.
 * Usage: java -cp ASM build/ARouterRegister.java target/classes
 */
public class ARouterRegister {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        Path center = classes.resolve(CENTER + ".class");
        Path routes = classes.resolve("com/alibaba/android/arouter/routes");
        if (!Files.exists(center) || !Files.isDirectory(routes)) return;
        List<String> names;
        try (Stream<Path> files = Files.list(routes)) {
            names = files.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class"))
                    .map(n -> "com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6))
                    .sorted().collect(Collectors.toList());
        }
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
                        if (method.equals("register")) registered[0] = true;  // done by an earlier build
                        super.visitMethodInsn(op, owner, method, d, itf);
                    }

                    @Override
                    public void visitInsn(int op) {
                        if (op == Opcodes.RETURN && !registered[0]) {
                            for (String className : names) {
                                super.visitLdcInsn(className);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(op);
                    }
                };
            }
        }, 0);
        if (!registered[0]) Files.write(center, writer.toByteArray());
        System.out.println("ARouterRegister: " + names.size() + " route classes registered in LogisticsCenter.loadRouterMap");
    }
}
