/*
 * Holds the categories handed in later through setCategories and cuts each one's emoji list down
 * to the entries in the caller's supported list, keeping type HZHU entries whatever they hold.
 * Until setCategories runs, both getters return empty arrays. The static helpers are shared with
 * BasicEmojiProvider.
 */
package provider;

import com.lorroro.emoji.EmojiCategory;
import com.lorroro.emoji.EmojiProvider;
import com.lorroro.emoji.entity.Emoji;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 服务端下发的表情分类；Unicode 表情只留系统画得出的，图片表情都留下
 */
public class CategorizedEmojiProvider implements EmojiProvider {

    private final String[] supportedEmojis;
    private EmojiCategory[] categories = new EmojiCategory[0];

    public CategorizedEmojiProvider(String[] supportedEmojis) {
        this.supportedEmojis = supportedEmojis;
    }

    public void setCategories(EmojiCategory... categories) {
        // The categories passed in are changed in place and then kept as given, so the caller's
        // own objects are the ones served afterwards.
        for (EmojiCategory category : categories) {
            category.setEmojis(supported(category.getEmojis(), supportedEmojis));
        }
        this.categories = categories;
    }

    @Override
    public EmojiCategory[] getCategories() {
        return categories;
    }

    @Override
    public String[] getCategoryNames() {
        return names(categories);
    }

    static ArrayList<Emoji> supported(List<Emoji> emojis, String[] supportedEmojis) {
        // A HashSet gives constant-time lookups and merges duplicates in supportedEmojis; the
        // result keeps the order of the input list.
        Set<String> supported = new HashSet<>(Arrays.asList(supportedEmojis));
        ArrayList<Emoji> result = new ArrayList<>();
        for (Emoji emoji : emojis) {
            if (emoji.getType() == Emoji.HZHU || supported.contains(emoji.getUnicode())) {
                result.add(emoji);
            }
        }
        return result;
    }

    static String[] names(EmojiCategory[] categories) {
        String[] names = new String[categories.length];
        for (int i = 0; i < categories.length; i++) {
            names[i] = categories[i].getName();
        }
        return names;
    }
}
