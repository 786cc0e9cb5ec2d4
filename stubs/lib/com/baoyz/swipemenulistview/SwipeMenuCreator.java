// Stand-in for com.baoyz.swipemenulistview (not served here): fills the menu of each list row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
