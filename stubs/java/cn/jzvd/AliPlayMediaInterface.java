// Stand-in for the Aliyun player backend of the app's JiaoZi player build (an older screen of the app names it
// AliPlayMediaInterface); no registry serves the Aliyun player. It plays through the served JZMediaSystem (Android MediaPlayer).
package cn.jzvd;

public class AliPlayMediaInterface extends JZMediaSystem {
}
