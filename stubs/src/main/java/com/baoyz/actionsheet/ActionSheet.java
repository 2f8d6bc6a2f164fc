// Replacement for the ActionSheet library: a sheet of buttons at the bottom of the screen.
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Shown over the activity's content: a dimmed backdrop with the other buttons and a cancel button
 * at the bottom. A button reports its index and closes the sheet; cancel, or a tap on the
 * backdrop when allowed, closes it as cancelled.
 */
public class ActionSheet extends Fragment {
    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_on_touch_outside";
    private ActionSheetListener mListener;
    private boolean mDismissed;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        // The context is ignored in this stub, while the library's Builder takes and uses it.
        return new Builder(fragmentManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = inflater.getContext();
        FrameLayout backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(0x88000000);
        final boolean cancelableOnTouchOutside = args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE);
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss(true);
                }
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            panel.addView(newButton(context, titles[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOtherButtonClick(ActionSheet.this, index);
                    }
                    dismiss(false);
                }
            }));
        }
        panel.addView(newButton(context, args.getString(ARG_CANCEL_TITLE), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        }));
        // The sheet appears and goes with no slide or fade here, unlike the library, which
        // animates the backdrop and the panel in and out.
        backdrop.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return backdrop;
    }

    private static Button newButton(Context context, String title, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(title);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Removes the sheet and tells the listener.
     */
    private void dismiss(boolean isCancel) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (mListener != null) {
            mListener.onDismiss(this, isCancel);
        }
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private final Bundle mArgs = new Bundle();
        private ActionSheetListener mListener;

        Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mArgs.putString(ARG_CANCEL_TITLE, title);
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mArgs.putStringArray(ARG_OTHER_TITLES, titles);
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mArgs.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelable);
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Adds the sheet on top of the activity's content view.
         */
        public ActionSheet show() {
            ActionSheet actionSheet = new ActionSheet();
            actionSheet.setArguments(mArgs);
            actionSheet.mListener = mListener;
            mFragmentManager.beginTransaction().add(android.R.id.content, actionSheet, "actionSheet").commit();
            return actionSheet;
        }
    }
}
