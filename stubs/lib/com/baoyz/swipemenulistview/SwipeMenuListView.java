// Stand-in for com.baoyz.swipemenulistview (not served here): a ListView whose rows open a menu of
// buttons when swiped left (and close when swiped right); a button click reaches the
// OnMenuItemClickListener. The menu appears at once, without the library's sliding animation.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

public class SwipeMenuListView extends ListView {
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startGesture(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && isHorizontalSwipe(ev)) {
                    swiping = true;
                    // The list must not take the gesture as a row click or a scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    openRow(downPosition, ev.getX() < downX);
                }
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downPosition = pointToPosition((int) downX, (int) downY);
        swiping = false;
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return downPosition != INVALID_POSITION && dx > touchSlop && dx > dy;
    }

    /**
     * Opens the menu of the row at position (closing any other) or closes it.
     */
    private void openRow(int position, boolean open) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuRow) {
                MenuRow row = (MenuRow) child;
                row.setMenuOpen(open && row.position == position);
            }
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * Returning false closes the row's menu.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * One list row: the adapter's view followed by the menu buttons, which show while open.
     */
    private class MenuRow extends LinearLayout {
        View content;
        final SwipeMenu menu;
        final LinearLayout menuView;
        int position;

        MenuRow(View content, SwipeMenu menu) {
            super(content.getContext());
            this.content = content;
            this.menu = menu;
            setOrientation(HORIZONTAL);
            // The content gets width 0 and weight 1, so an open menu takes its width from the
            // content beside it. In the library the content slides left and the menu moves in from
            // the right edge.
            addView(content, contentParams(content));
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                button.setOnClickListener(v -> {
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(position, this.menu, index);
                    if (!keepOpen) {
                        setMenuOpen(false);
                    }
                });
                // Each button is exactly the item's width in pixels. An item whose width is never
                // set gets width 0 here.
                menuView.addView(button, new LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            menuView.setVisibility(GONE);
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void setContent(View newContent) {
            if (newContent != content) {
                removeView(content);
                content = newContent;
                addView(content, 0, contentParams(content));
            }
        }

        private LayoutParams contentParams(View view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
            return new LayoutParams(0, height, 1f);
        }

        void setMenuOpen(boolean open) {
            menuView.setVisibility(open ? VISIBLE : GONE);
        }
    }

    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                row.setContent(adapter.getView(position, row.content, parent));
                if (row.position != position) {
                    row.setMenuOpen(false);
                }
            } else {
                View content = adapter.getView(position, null, parent);
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(content, menu);
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
