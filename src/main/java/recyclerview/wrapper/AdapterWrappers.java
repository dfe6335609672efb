/*
 * Resolves item positions through a chain of nested RecyclerView adapters, where each
 * WrapperAdapter translates an outer position into a child adapter, a child position and a tag.
 * walkWrapperChain does the descent and can record each step in an AdapterPath; the resolve and
 * find methods are thin entry points over it. mapPositionDown and mapPositionBetween go the other
 * way, turning an inner position back into an outer one, so they need a path filled by an earlier
 * walk.
 */
package recyclerview.wrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.adapter.AdapterPath;
import com.h6ah4i.android.widget.advrecyclerview.adapter.AdapterPathSegment;
import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;
import com.h6ah4i.android.widget.advrecyclerview.adapter.UnwrapPositionResult;
import com.h6ah4i.android.widget.advrecyclerview.adapter.WrapperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities for walking a {@link WrapperAdapter} chain and resolving positions/adapters.
 */
public class AdapterWrappers {

    private AdapterWrappers() {
    }

    /**
     * Only SimpleWrapperAdapter links are followed, so the search ends with null at any other
     * non-matching adapter, and also at a null adapter, since isInstance(null) is false.
     */
    public static <T> T findAdapterOfType(RecyclerView.Adapter adapter, Class<T> cls) {
        if (cls.isInstance(adapter)) {
            return cls.cast(adapter);
        }

        if (adapter instanceof SimpleWrapperAdapter) {
            SimpleWrapperAdapter wrapper = (SimpleWrapperAdapter)adapter;
            return findAdapterOfType(wrapper.getWrappedAdapter(), cls);
        }

        return null;
    }

    /**
     * Searches the wrapper chain of {@code adapter} and returns the first
     * wrapped adapter (or {@code adapter} itself) that is an instance of
     * {@code wrapperClass} at the given {@code position}.
     */
    public static <T> T findWrappedAdapterAt(RecyclerView.Adapter adapter, Class<T> wrapperClass, int position) {
        AdapterPath itemPosition = new AdapterPath();

        // Walks the whole chain with no target and no tag, recording each segment; -1 means the
        // position did not resolve and the path was emptied.
        if (walkWrapperChain(adapter, null, null, position, itemPosition) == -1) return null;

        // Segments run from the outermost adapter inward, so the outermost match wins.
        for (AdapterPathSegment item : itemPosition.segments()) {
            if (wrapperClass.isInstance(item.adapter)) {
                return wrapperClass.cast(item.adapter);
            }
        }

        return null;
    }

    /**
     * Releases all {@link WrapperAdapter}s in the chain rooted at {@code adapter}.
     * Returns the given {@code adapter}.
     */
    public static RecyclerView.Adapter releaseAdapter(RecyclerView.Adapter adapter) {
        return releaseRecursively(adapter);
    }

    private static RecyclerView.Adapter releaseRecursively(RecyclerView.Adapter wrapperAdapter) {
        if (wrapperAdapter instanceof WrapperAdapter == false) {
            return wrapperAdapter;
        }

        WrapperAdapter w = (WrapperAdapter) wrapperAdapter;
        List<RecyclerView.Adapter> scanBuffer = new ArrayList<>();
        // Children are read before release(), so the recursion still reaches them whatever
        // release() does to the wrapper; they are then released last to first.
        w.getWrappedAdapters(scanBuffer);

        w.release();

        for (int i = scanBuffer.size() - 1; i >= 0; i--) {
            releaseRecursively(scanBuffer.get(i));
        }

        scanBuffer.clear();
        return wrapperAdapter;
    }

    // --- position resolution ---

    public static int resolvePosition(@NonNull RecyclerView.Adapter adapter, int position) {
        // With no target, the walk stops at the innermost adapter and returns the position there.
        return resolvePositionBetween(adapter, null, position);
    }

    /**
     * Unwraps the position from {@code from} down to the wrapped adapter {@code to}.
     */
    public static int resolvePositionBetween(@NonNull RecyclerView.Adapter from, @Nullable RecyclerView.Adapter to, int position) {
        return walkWrapperChain(from, to, null, position, null);
    }

    /**
     * Unwraps the position from {@code from} down to {@code to}, also requiring
     * the resulting tag to be {@code item}.  Returns {@link RecyclerView#NO_POSITION} if the item was not found.
     */
    public static int resolvePositionWithItem(@NonNull RecyclerView.Adapter from, @Nullable RecyclerView.Adapter to, Object item, int position) {
        return walkWrapperChain(from, to, item, position, null);
    }

    public static int walkWrapperChain(RecyclerView.Adapter from,
                                       RecyclerView.Adapter to,
                                       Object item,
                                       int position,
                                       @Nullable AdapterPath scanBuffer) {
        // magicParam is cleared and refilled by each unwrapPosition call, carrying the child
        // adapter, its position and its tag into the next step.
        UnwrapPositionResult magicParam = new UnwrapPositionResult();
        int resultPosition = position;
        RecyclerView.Adapter wrapperAdapter = from;
        Object resultItem = null;

        if (scanBuffer != null) {
            scanBuffer.clear();
        }

        if (wrapperAdapter == null) {
            return RecyclerView.NO_POSITION;
        }

        if (scanBuffer != null) {
            scanBuffer.append(new AdapterPathSegment(wrapperAdapter, null));
        }

        // For example, with from=outer and to=null, outer unwraps 5 into inner at 2; inner is not
        // a WrapperAdapter, so the loop breaks and 2 is returned.
        while (resultPosition != RecyclerView.NO_POSITION && wrapperAdapter != to) {
            // Reaching a leaf counts as success only when no target was requested; with a target,
            // it means the target is not in this chain.
            if (wrapperAdapter instanceof WrapperAdapter == false) {
                if (to != null) {
                    resultPosition = RecyclerView.NO_POSITION;
                }
                break;
            }

            WrapperAdapter w = (WrapperAdapter) wrapperAdapter;

            magicParam.clear();

            w.unwrapPosition(magicParam, resultPosition);

            resultPosition = magicParam.position;
            resultItem = magicParam.tag;
            
            if (magicParam.isValid() && (scanBuffer != null)) {
                scanBuffer.append(magicParam);
            }

            wrapperAdapter = magicParam.adapter;

            // A wrapper that yields no child adapter ends the walk; if a target was given, the
            // check below turns that into NO_POSITION.
            if (wrapperAdapter == null) {
                // reached to end
                break;
            }
        }

        if (to != null && wrapperAdapter != to) {
            resultPosition = RecyclerView.NO_POSITION;
        }

        // The tag from the last unwrap must be the same object as item, compared by identity.
        if (item != null && resultItem != item) {
            resultPosition = RecyclerView.NO_POSITION;
        }

        // On failure the path is emptied, so callers never see a partial chain.
        if (resultPosition == RecyclerView.NO_POSITION && scanBuffer != null) {
            scanBuffer.clear();
        }

        return resultPosition;
    }

    /***
     * Resolves wrapped position.
     *
     * @param root         root adapter
     * @param target       target path segment
     * @param wrappedPosition  wrapped position
     * @param scanBuffer work buffer
     * @return {@link RecyclerView#NO_POSITION} (if not found) or non-negative unwrapped position.
     */
    public static int resolvePositionOfItem(RecyclerView.Adapter root, AdapterPathSegment target, int wrappedPosition, @Nullable AdapterPath scanBuffer) {
        return walkWrapperChain(root, target.adapter, target.tag, wrappedPosition, scanBuffer);
    }

    /**
     * Path index 0 is the outermost adapter, so this moves outward by asking each parent wrapper
     * to wrap its child's position. On [root, mid, leaf] with from 2 and to 0, mid wraps the leaf
     * position, then root wraps that result. Segments from toChainIndex up to fromChainIndex-1
     * must be WrapperAdapters for the cast.
     */
    public static int mapPositionDown(@NonNull AdapterPath scanBuffer, int fromChainIndex, int toChainIndex, int position) {
        List<AdapterPathSegment> arr = scanBuffer.segments();
        for (int i = fromChainIndex; i > toChainIndex; i--) {
            AdapterPathSegment current = arr.get(i);
            AdapterPathSegment next    = arr.get(i - 1);

            position = ((WrapperAdapter) next.adapter).wrapPosition(current, position);

            if (position == RecyclerView.NO_POSITION) {
                break;
            }
        }
        return position;
    }

    public static int mapPositionBetween(@NonNull AdapterPath scanBuffer,
                                         @Nullable RecyclerView.Adapter from,
                                         @Nullable RecyclerView.Adapter to,
                                         int position) {
        List<AdapterPathSegment> arr = scanBuffer.segments();
        int len = arr.size();

        // A null from means the innermost recorded adapter and a null to means the outermost; a
        // non-null adapter starts at -1 and, if found by identity, takes the index of its last
        // occurrence.
        int fromChainIndex = (from == null) ? len - 1 : -1;
        int toChainIndex   = (to == null) ? 0 : -1;

        if (from != null || to != null) {
            for (int i = 0; i < len; i++) {
                AdapterPathSegment current = arr.get(i);
                if (from != null && current.adapter == from) {
                    fromChainIndex = i;
                }
                if (to != null && current.adapter == to) {
                    toChainIndex = i;
                }
            }
        }

        // -1 equals RecyclerView.NO_POSITION, so an adapter missing from the path, or a to deeper
        // than from, yields NO_POSITION; equal indices return position unchanged.
        if (fromChainIndex != RecyclerView.NO_POSITION && toChainIndex != RecyclerView.NO_POSITION && toChainIndex <= fromChainIndex) {
            return mapPositionDown(scanBuffer, fromChainIndex, toChainIndex, position);
        } else {
            return RecyclerView.NO_POSITION;
        }
    }
}
