/* A stand-in for the extend menu of Hyphenate's IM UI kit (no registry serves the kit); only its click listener is called. */
package com.hyphenate.easeui.widget;

import android.view.View;

public class EaseChatExtendMenu {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
