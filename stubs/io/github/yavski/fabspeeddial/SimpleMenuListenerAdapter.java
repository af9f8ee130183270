/*
 * Small working replacement for the speed dial's menu listener (not served), written from its
 * callers in this project: FabSpeedDial hands it the chosen menu item.
 */
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public class SimpleMenuListenerAdapter {

    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
