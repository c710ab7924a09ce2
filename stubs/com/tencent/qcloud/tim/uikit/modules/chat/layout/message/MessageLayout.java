// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls: the message list,
// oldest first, whose custom messages the app draws through its IOnCustomMessageDrawListener; a text
// message shows its text.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener drawListener;
    private Runnable onTopReached;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(new Bubble(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Bubble bubble = (Bubble) holder.itemView;
                bubble.removeAllViews();
                MessageInfo info = messages.get(position);
                if (info.getExtra() != null) {
                    TextView text = new TextView(bubble.getContext());
                    text.setText(String.valueOf(info.getExtra()));
                    bubble.addMessageItemView(text);
                } else if (drawListener != null) drawListener.onDraw(bubble, info);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
        // older messages are wanted when the list is scrolled, or dragged, at its top
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == SCROLL_STATE_DRAGGING) topReached();
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy < 0) topReached();
            }
        });
    }

    private void topReached() {
        // the first message in full view (an empty one, a card not drawn, counts too)
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (first <= 0 && onTopReached != null) onTopReached.run();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    /** Puts older messages (oldest first) above those shown. */
    public void addOlderMessages(List<MessageInfo> older) {
        messages.addAll(0, older);
        getAdapter().notifyDataSetChanged();
    }

    /** Puts newer messages below those shown, and shows the last. */
    public void addMessages(List<MessageInfo> newer) {
        messages.addAll(newer);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size() - 1);
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    /** Called when the list is scrolled up to its first message (time to load older ones). */
    public void setOnTopReached(Runnable onTopReached) {
        this.onTopReached = onTopReached;
    }

    /** The view group a custom message draws its card into. */
    static final class Bubble extends RelativeLayout implements ICustomMessageViewGroup {
        Bubble(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void addMessageItemView(View view) {
            addView(view);
        }
    }
}
