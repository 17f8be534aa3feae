/* Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview, not served): a dialog showing the
   caller's custom layout, with a platform DatePicker in the layout's "timepicker" container for the date wheels
   (within the range and starting at the date the builder was given); returnData() hands the picked date to the
   select listener. Colours, sizes and labels only style the real wheels and are kept, not drawn. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final View contentView;
    private DatePicker datePicker;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        contentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        int containerId = builder.context.getResources().getIdentifier("timepicker", "id", builder.context.getPackageName());
        View container = containerId == 0 ? null : contentView.findViewById(containerId);
        if (container instanceof ViewGroup) {
            datePicker = new DatePicker(builder.context);
            if (builder.startDate != null) datePicker.setMinDate(builder.startDate.getTimeInMillis());
            if (builder.endDate != null) datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            ((ViewGroup) container).addView(datePicker);
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(contentView);
        }
        dialog.setContentView(contentView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Hands the picked date (the date wheels' day at 00:00) to the select listener. */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        if (datePicker != null) {
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        } else if (builder.date != null) {
            picked.setTime(builder.date.getTime());
        }
        builder.listener.onTimeSelect(picked.getTime(), contentView);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private Calendar startDate, endDate, date;
        private boolean[] type;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The flags are stored but never read, so only a year, month and day are picked and the
         * time is always 00:00, whereas the library shows or hides each of its six wheels by these
         * flags.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setBgColor(int color) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
