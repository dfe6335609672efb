/*
 * Builds one fixed category from DefaultEmojiCategory and filters its emojis once, in the
 * constructor, against the supported list. Every later call then returns that same one-element
 * array, or its single name.
 */
package provider;

import com.lorroro.emoji.EmojiCategory;
import com.lorroro.emoji.EmojiProvider;

import emoji.DefaultEmojiCategory;

/**
 * 内置的一组表情（DefaultEmojiCategory），只留系统画得出的
 */
public class BasicEmojiProvider implements EmojiProvider {

    private final EmojiCategory[] categories;

    public BasicEmojiProvider(String[] supportedEmojis) {
        DefaultEmojiCategory category = new DefaultEmojiCategory();
        category.setEmojis(CategorizedEmojiProvider.supported(category.getEmojis(), supportedEmojis));
        // The array is built once, so every call to getCategories returns the same instance.
        categories = new EmojiCategory[]{category};
    }

    @Override
    public EmojiCategory[] getCategories() {
        return categories;
    }

    @Override
    public String[] getCategoryNames() {
        return CategorizedEmojiProvider.names(categories);
    }
}
