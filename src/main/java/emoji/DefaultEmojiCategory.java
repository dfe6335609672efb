/*
 * Supplies a fixed set of emoji entries under one category name and type 0, each entry pairing a
 * bracketed Chinese text tag with an integer code point. The list is filled lazily. getEmojis adds
 * the built-in entries only when the current list is empty, so a non-empty list handed to
 * setEmojis replaces them entirely. An empty list handed to setEmojis gets the defaults appended
 * into it on the next read.
 */
package emoji;

import androidx.annotation.NonNull;

import com.lorroro.emoji.EmojiCategory;
import com.lorroro.emoji.entity.Emoji;

import java.util.ArrayList;

public class DefaultEmojiCategory implements EmojiCategory {

    /**
     * Starts empty, which triggers population on the first getEmojis call; setEmojis swaps this
     * reference for the caller's list.
     */
    private ArrayList<Emoji> emojis = new ArrayList<Emoji>();

    /**
     * Appends every built-in entry in the order written, so list position follows this source
     * order. It never clears the list first, so it is only called while the list is empty, which
     * keeps entries from being duplicated.
     */
    private void populateEmojis() {
        // Each tag keeps its square brackets as part of the string, as in "[微笑]" paired with
        // 0x1F603.
        emojis.add(new Emoji("[微笑]", 0x1F603));
        emojis.add(new Emoji("[大笑]", 0x1F604));
        emojis.add(new Emoji("[笑哭]", 0x1F602));
        emojis.add(new Emoji("[眨眼]", 0x1F609));
        emojis.add(new Emoji("[可爱]", 0x1F60A));
        emojis.add(new Emoji("[害羞]", 0x1F60C));
        emojis.add(new Emoji("[得意]", 0x1F60F));
        emojis.add(new Emoji("[花痴]", 0x1F60D));
        emojis.add(new Emoji("[汗]", 0x1F613));
        emojis.add(new Emoji("[无趣]", 0x1F612));
        emojis.add(new Emoji("[难过]", 0x1F614));
        emojis.add(new Emoji("[飞吻]", 0x1F618));
        emojis.add(new Emoji("[吐舌]", 0x1F61D));
        emojis.add(new Emoji("[生气]", 0x1F621));
        emojis.add(new Emoji("[挣扎]", 0x1F623));
        emojis.add(new Emoji("[大哭]", 0x1F62D));
        emojis.add(new Emoji("[尴尬]", 0x1F630));
        emojis.add(new Emoji("[惊恐]", 0x1F631));
        emojis.add(new Emoji("[脸红]", 0x1F633));
        emojis.add(new Emoji("[晕]", 0x1F635));

        emojis.add(new Emoji("[求你了]", 0x1F64F));
        // Codes above 0xFFFF, like 0x1F603, take a surrogate pair of two Java chars as text, while
        // codes like 0x270C fit in one char.
        emojis.add(new Emoji("[耶]", 0x270C));

        emojis.add(new Emoji("[指上]", 0x1F446));
        emojis.add(new Emoji("[指下]", 0x1F447));
        emojis.add(new Emoji("[指左]", 0x1F448));
        emojis.add(new Emoji("[指右]", 0x1F449));

        emojis.add(new Emoji("[拜拜]", 0x1F44B));
        emojis.add(new Emoji("[好的]", 0x1F44C));
        emojis.add(new Emoji("[棒]", 0x1F44D));
        emojis.add(new Emoji("[肌肉]", 0x1F4AA));
        emojis.add(new Emoji("[鼓掌]", 0x1F44F));
        emojis.add(new Emoji("[眼睛]", 0x1F440));

        emojis.add(new Emoji("[火]", 0x1F525));
        emojis.add(new Emoji("[拒绝]", 0x1F645));

        emojis.add(new Emoji("[举手]", 0x1F64B));
        emojis.add(new Emoji("[跪拜]", 0x1F647));
        emojis.add(new Emoji("[爷爷]", 0x1F474));
        emojis.add(new Emoji("[奶奶]", 0x1F475));
        emojis.add(new Emoji("[婴儿]", 0x1F476));
        emojis.add(new Emoji("[女人]", 0x1F469));
        emojis.add(new Emoji("[男人]", 0x1F468));
        emojis.add(new Emoji("[女孩]", 0x1F467));
        emojis.add(new Emoji("[男孩]", 0x1F466));
        emojis.add(new Emoji("[家人]", 0x1F46A));
        emojis.add(new Emoji("[情侣]", 0x1F46B));

        emojis.add(new Emoji("[牛]", 0x1F42E));
        emojis.add(new Emoji("[马]", 0x1F434));
        emojis.add(new Emoji("[爬虫]", 0x1F41B));
        emojis.add(new Emoji("[兔]", 0x1F430));
        emojis.add(new Emoji("[狗]", 0x1F436));

        emojis.add(new Emoji("[仙人掌]", 0x1F335));
        emojis.add(new Emoji("[松树]", 0x1F332));
        emojis.add(new Emoji("[橡树]", 0x1F333));
        emojis.add(new Emoji("[花]", 0x1F490));
        emojis.add(new Emoji("[黑脸]", 0x1F31A));
        emojis.add(new Emoji("[月亮脸]", 0x1F31D));
        emojis.add(new Emoji("[柠檬]", 0x1F34B));

        emojis.add(new Emoji("[蛋糕]", 0x1F382));
        emojis.add(new Emoji("[礼物]", 0x1F381));
        emojis.add(new Emoji("[皇冠]", 0x1F451));
        emojis.add(new Emoji("[啤酒]", 0x1F37A));
        emojis.add(new Emoji("[节日]", 0x1F389));
        emojis.add(new Emoji("[圣诞老人]", 0x1F385));
        emojis.add(new Emoji("[圣诞树]", 0x1F384));
        emojis.add(new Emoji("[南瓜脸]", 0x1F383));
        emojis.add(new Emoji("[气球]", 0x1F388));

        emojis.add(new Emoji("[房子]", 0x1F3E1));
        emojis.add(new Emoji("[钱]", 0x1F4B0));
        emojis.add(new Emoji("[心]", 0x2764));
        emojis.add(new Emoji("[餐具]", 0x1F374));
        emojis.add(new Emoji("[门]", 0x1F6AA));
        emojis.add(new Emoji("[马桶]", 0x1F6BD));
        emojis.add(new Emoji("[淋浴]", 0x1F6BF));
        emojis.add(new Emoji("[浴缸]", 0x1F6C1));
        emojis.add(new Emoji("[电视]", 0x1F4FA));
        emojis.add(new Emoji("[椅子]", 0x1F4BA));
        emojis.add(new Emoji("[投影]", 0x1F3A5));

        emojis.add(new Emoji("[向右]", 0x27A1));
        emojis.add(new Emoji("[旗]", 0x1F6A9));

        emojis.add(new Emoji("[cool]", 0x1F192));
        emojis.add(new Emoji("[ok]", 0x1F197));
        emojis.add(new Emoji("[vs]", 0x1F19A));
        emojis.add(new Emoji("[可]", 0x1F251));
        emojis.add(new Emoji("[无]", 0x1F21A));
        emojis.add(new Emoji("[注意]", 0x26A0));
        emojis.add(new Emoji("[完成]", 0x2705));
        emojis.add(new Emoji("[对]", 0x2714));
        emojis.add(new Emoji("[错]", 0x2716));
        emojis.add(new Emoji("[加]", 0x2795));
        emojis.add(new Emoji("[问号]", 0x2753));
        emojis.add(new Emoji("[感叹号]", 0x2757));
    }

    @NonNull
    @Override
    public ArrayList<Emoji> getEmojis() {
        // Repopulates whenever the list is empty, including after a caller clears the returned
        // list, because the same list object is returned rather than a copy.
        if (emojis.isEmpty()) {
            populateEmojis();
        }
        return emojis;
    }

    @NonNull
    @Override
    public void setEmojis(ArrayList<Emoji> emojis) {
        // Keeps the caller's list by reference, so later changes to it show through getEmojis; if
        // it is empty, the defaults are added into that very list.
        this.emojis = emojis;
    }

    @NonNull
    @Override
    public String getName() {
        // Fixed category name, the same on every call.
        return "emoji表情";
    }

    @NonNull
    @Override
    public int getType() {
        // Always 0 for this category.
        return 0;
    }
}
