// Stand-in for cn.jzvd.n_2, the Aliyun player backend of the app's JiaoZi player build under its release
// name; no registry serves the Aliyun player. It plays through the served JZMediaSystem (Android MediaPlayer).
package cn.jzvd;

public class n_2 extends JZMediaSystem {
}
