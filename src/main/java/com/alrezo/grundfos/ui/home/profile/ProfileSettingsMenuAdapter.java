/*
 * Builds the rows of the profile settings list from a list of Detail entries. The row whose first
 * data entry is named like the settings string resource becomes a two-switch cell. One switch asks
 * the ProfileListener to turn notifications on or off; the other flips a saved preference and
 * tells the listener. Every other row shows a title and one or two icon-and-text items, each
 * opening DynamicURLActivity with a value cut out of its URL. Icon colours come from the saved
 * highlight colour, and the notification state lives in a static flag set by the constructor.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;
import com.alrezo.grundfos.ui.pushnotification.DeviceParams;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.widgets.DynamicURLActivity;

import java.util.List;

public class ProfileSettingsMenuAdapter extends BaseAdapter {

    LayoutInflater layoutInflater = null;
    View view = null;
    List<Detail> detailList = null;
    Activity activity = null;
    ProgressDialog progressDialog = null;
    private ProfileListener profileListener;
    /**
     * Static, so shared by every adapter instance. Each constructor call overwrites it with
     * isSwitchNotification, and this class assigns it nowhere else. The notification click reads
     * it at click time to choose between off and on.
     */
    public static boolean switchNotificationFlag;

    DeviceParams deviceParams = null;

    /**
     * Hold the switches of the most recently built settings row. Later getView calls for a
     * settings row overwrite them, and the click handlers and setSessionRelaventToMe read these
     * fields rather than locals.
     */
    TextView switchNotification,switchOnlyShowSession;

    public ProfileSettingsMenuAdapter(Activity activity, boolean isSwitchNotification, List<Detail> detailList, DeviceParams deviceParams, ProfileListener profileListener) {
        this.activity = activity;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.detailList = detailList;
        this.deviceParams = deviceParams;
        this.profileListener = profileListener;
        switchNotificationFlag = isSwitchNotification;
        // Created here because getView reads colours and the session flag from preferences for
        // every row.
        grundfosPreferences = new GrundfosPreferences(activity);
    }

    @Override
    public int getCount() {
        return detailList.size();
    }

    @Override
    public Object getItem(int posi) {
        // Returns the position itself, not the Detail at that position.
        return posi;
    }

    @Override
    public long getItemId(int posi) {
        return posi;
    }

    @Override
    public View getView(final int posi, View view, ViewGroup viewgroup) {

        // Each Detail needs at least one data entry, because the first entry's name is read before
        // anything else and outside the try block.
        if (detailList.get(posi).getData().get(0).getName().equals("" + activity.getResources().getString(R.string.settings_str))) {
            view = layoutInflater.inflate(R.layout.attendee_settings_settings_cell, viewgroup, false);

            switchNotification = (TextView) view.findViewById(R.id.switchNotification);
            switchOnlyShowSession = (TextView) view.findViewById(R.id.switchOnlyShowSession);
            TextView ivFirst = (TextView) view.findViewById(R.id.ivFirst);
            TextView ivSecond = (TextView) view.findViewById(R.id.ivSecond);
            // parseColor throws IllegalArgumentException for an unrecognised colour string, and in
            // this branch no try surrounds it.
            ivFirst.setTextColor(Color.parseColor(grundfosPreferences.getStrPreference("HIGHLIGHT_COLOUR")));
            ivSecond.setTextColor(Color.parseColor(grundfosPreferences.getStrPreference("HIGHLIGHT_COLOUR")));

            // Solid font with the on text shows enabled, and light font with the off text shows
            // disabled; setSessionRelaventToMe uses the same pairing.
            if (switchNotificationFlag) {
                Typeface typeface = ResourcesCompat.getFont(activity, R.font.fa_solid);
                switchNotification.setTypeface(typeface);
                switchNotification.setText(activity.getString(R.string.switch_on));
            } else {
                Typeface typeface = ResourcesCompat.getFont(activity, R.font.fa_light);
                switchNotification.setTypeface(typeface);
                switchNotification.setText(activity.getString(R.string.switch_off));
            }

            boolean isShowOnlyrelaventSessionToMe = grundfosPreferences.getBooleanPreference("SESSION_RELAVENT_TO_ME");
            // Must run after switchOnlyShowSession is assigned above, since it styles that field.
            setSessionRelaventToMe(isShowOnlyrelaventSessionToMe);

            switchNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without connectivity, only a centred long toast is shown and the listener is
                    // not called.
                    if (DeviceUtils.isInternetConnectivity(activity)) {
                        // The listener receives the switchNotification field as it stands at click
                        // time, which is the last settings row built.
                        if (switchNotificationFlag)
                            profileListener.offNotificationClick(switchNotification);
                        else
                            profileListener.onNotificationClick(deviceParams,switchNotification);
                    } else {
                        Toast toast = Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            switchOnlyShowSession.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rereads the saved value instead of using the one captured when the row was
                    // built, so repeated clicks keep toggling. Saving comes before the listener
                    // call, so anything the listener reads from preferences already sees the new
                    // value.
                    boolean isShowOnlyrelaventSessionToMe = grundfosPreferences.getBooleanPreference("SESSION_RELAVENT_TO_ME");
                    isShowOnlyrelaventSessionToMe = !isShowOnlyrelaventSessionToMe;
                    grundfosPreferences.setBooleanPreference("SESSION_RELAVENT_TO_ME", isShowOnlyrelaventSessionToMe);
                    profileListener.onShowSessionRelaventToMe(isShowOnlyrelaventSessionToMe);
                    setSessionRelaventToMe(isShowOnlyrelaventSessionToMe);
                }
            });
        } else {
            view = layoutInflater.inflate(R.layout.attendee_settings_cell, viewgroup, false);
            // These assign the shared fields, not locals, so they point at the most recently built
            // ordinary row.
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            ivFirst = (TextView) view.findViewById(R.id.ivFirst);
            tvFirst = (TextView) view.findViewById(R.id.tvFirst);
            ivSecond = (TextView) view.findViewById(R.id.ivSecond);
            tvSecond = (TextView) view.findViewById(R.id.tvSecond);
            rlFirst = (RelativeLayout) view.findViewById(R.id.rlFirst);
            rlSecond = (RelativeLayout) view.findViewById(R.id.rlSecond);
            try {
                ivFirst.setTextColor(Color.parseColor(grundfosPreferences.getStrPreference("HIGHLIGHT_COLOUR")));
                ivSecond.setTextColor(Color.parseColor(grundfosPreferences.getStrPreference("HIGHLIGHT_COLOUR")));

                tvTitle.setText("" + detailList.get(posi).getData().get(0).getName());

                final int finalPosi = posi;
                // The icon field is a hexadecimal code point drawn as one character: "f007" parses
                // to 61447, and toChars turns that into one character. A non-hex value throws
                // NumberFormatException, which is caught below, leaving the icon, texts and click
                // handlers unset.
                ivFirst.setText(new String(Character.toChars(Integer.parseInt(detailList.get(finalPosi).getData().get(0).getIcon(), 16))));
                tvFirst.setText("" + detailList.get(posi).getData().get(0).getText());
                // The second item is shown only when there are exactly two data entries; one
                // entry, or three or more, hides it.
                if (detailList.get(posi).getData().size() == 2) {
                    ivSecond.setText(new String(Character.toChars(Integer.parseInt(detailList.get(finalPosi).getData().get(1).getIcon(), 16))));
                    tvSecond.setText("" + detailList.get(posi).getData().get(1).getText());
                } else
                    rlSecond.setVisibility(View.GONE);

                rlFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GrundfosLog.d(detailList.get(finalPosi).getData().get(0).getUrl());
                        // An empty URL makes the click do nothing.
                        if (!detailList.get(posi).getData().get(0).getUrl().equals("")) {
                            String url = detailList.get(posi).getData().get(0).getUrl();
                            // the target starts two characters after the last "X" and ends at the next "/"
                            int startIndexToGetTheExactURL = url.lastIndexOf("X");
                            // For "abXycd/ef", the last "X" is at index 2, so substring(4) gives
                            // "cd/ef", and the cut at the first "/" below leaves "cd". Without any
                            // "X", lastIndexOf returns -1 and the cut starts at index 1.
                            url = url.substring(startIndexToGetTheExactURL + 2);
                            Intent intent = new Intent(activity, DynamicURLActivity.class);
                            intent.putExtra("title", "" + detailList.get(finalPosi).getData().get(0).getText());
                            // If no "/" remains, indexOf returns -1 and substring(0, -1) throws
                            // inside the click, where the try in getView does not reach.
                            intent.putExtra("url", "" + url.substring(0, url.indexOf("/")));
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.bottom_up, R.anim.no_changes);
                        }
                    }
                });


                // Same steps for the second entry; the click can only happen when rlSecond is
                // visible, that is with exactly two entries.
                rlSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GrundfosLog.d(detailList.get(finalPosi).getData().get(1).getUrl());
                        if (!detailList.get(posi).getData().get(1).getUrl().equals("")) {
                            String url = detailList.get(posi).getData().get(1).getUrl();
                            int startIndexToGetTheExactURL = url.lastIndexOf("X");
                            url = url.substring(startIndexToGetTheExactURL + 2);

                            Intent intent = new Intent(activity, DynamicURLActivity.class);
                            intent.putExtra("title", "" + detailList.get(finalPosi).getData().get(1).getText());
                            intent.putExtra("url", "" + url.substring(0, url.indexOf("/")));
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.bottom_up, R.anim.no_changes);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        return view;
    }

    /**
     * Styles the session switch with the same font and text pairing as the notification switch;
     * reads the switchOnlyShowSession field, so that field must be set first.
     */
    private void setSessionRelaventToMe(boolean isShowOnlyrelaventSessionToMe) {
        if (!isShowOnlyrelaventSessionToMe) {
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.fa_light);
            switchOnlyShowSession.setTypeface(typeface);
            switchOnlyShowSession.setText(activity.getString(R.string.switch_off));
        } else {
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.fa_solid);
            switchOnlyShowSession.setTypeface(typeface);
            switchOnlyShowSession.setText(activity.getString(R.string.switch_on));
        }
    }


    TextView ivFirst, tvFirst, ivSecond, tvSecond;
    RelativeLayout rlFirst, rlSecond;

    TextView tvTitle;
    private GrundfosPreferences grundfosPreferences;

}
