/*
 * Binds each menu entry to a row and hands taps to the activity. The icon font is loaded once in
 * the constructor and applied when each holder is created. The icon color is read from the
 * activity on every bind. The unread count is fixed when the adapter is built, so showing a new
 * count takes a new adapter.
 */
package com.alrezo.grundfos.ui.home.menu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.utils.TextUtils;

import java.util.List;

/**
 * Rows of the slide-up menu panel: icon glyph, menu name and, on the notifications entry, the
 * unread count. A tap goes to HomeActivity.onMenuClick.
 */
public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MenuViewHolder> {

    /**
     * Held by reference; changes to the caller's list appear only after a RecyclerView notify
     * call.
     */
    private List<Output> menuList;
    private HomeActivity homeActivity;
    private int notificationCount;
    private Typeface iconFont;

    public MenuListAdapter(List<Output> menuList, HomeActivity homeActivity, int notificationCount) {
        this.menuList = menuList;
        this.homeActivity = homeActivity;
        this.notificationCount = notificationCount;
        iconFont = ResourcesCompat.getFont(homeActivity, R.font.fa_solid);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(homeActivity).inflate(R.layout.menu_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        Output output = menuList.get(position);
        holder.txtMenuName.setText(output.getMenuName());
        holder.txtMenuIcon.setText(TextUtils.convertTextToFontAwesome(output.getMenuIcon()));
        holder.txtMenuIcon.setTextColor(Color.parseColor(homeActivity.getHighlightColor()));
        // The count shows only on the notifications entry, matched like HomeActivity.onMenuClick.
        boolean isNotifications = output.getDeepLinkName().equals(homeActivity.getString(R.string.deeplink_url) + homeActivity.getEventId() + "/S/Notifications");
        // A count of 0 or less hides the badge even on the notifications entry. Holders are
        // reused, so the else branch must hide the badge each time.
        if (isNotifications && notificationCount > 0) {
            holder.txtMenuCount.setText(String.valueOf(notificationCount));
            holder.txtMenuCount.setVisibility(View.VISIBLE);
        } else {
            holder.txtMenuCount.setVisibility(View.GONE);
        }
        // A new listener is set on each bind. getAdapterPosition is read at tap time and can be -1
        // (NO_POSITION) if the item was removed first, while output is the entry captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.onMenuClick(holder.getAdapterPosition(), output);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView txtMenuIcon, txtMenuName, txtMenuCount;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            txtMenuIcon = itemView.findViewById(R.id.txtMenuIcon);
            txtMenuName = itemView.findViewById(R.id.txtMenuName);
            txtMenuCount = itemView.findViewById(R.id.txtMenuCount);
            // The typeface is set once per holder here, not on each bind.
            txtMenuIcon.setTypeface(iconFont);
        }
    }
}
