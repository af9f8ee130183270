/*
 * Small working replacement for the FabSpeedDial view (not served), written from its callers in
 * this project: a floating action button whose click opens the menu that the layout names in
 * app:fabMenu, and hands the chosen item to the listener.
 */
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

public class FabSpeedDial extends FrameLayout {

    private final int menuId;
    private SimpleMenuListenerAdapter menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        menuId = attributes.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        attributes.recycle();

        final FloatingActionButton fab = new FloatingActionButton(context);
        fab.setImageResource(android.R.drawable.ic_input_add);
        addView(fab);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(getContext(), fab);
                popupMenu.inflate(menuId);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return menuListener != null && menuListener.onMenuItemSelected(item);
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void setMenuListener(SimpleMenuListenerAdapter menuListener) {
        this.menuListener = menuListener;
    }
}
