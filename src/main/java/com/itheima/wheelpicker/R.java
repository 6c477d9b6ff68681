package com.itheima.wheelpicker;

public final class R {

    public static final class array {
        public static final int WheelArrayDefault = 0x7f0f0000;
        public static final int WheelArrayWeek = 0x7f0f0001;
    }

    public static final class attr {
        public static final int wheel_atmospheric = 0x7f0101ce;
        public static final int wheel_curtain = 0x7f0101cc;
        public static final int wheel_curtain_color = 0x7f0101cd;
        public static final int wheel_cyclic = 0x7f0101c8;
        public static final int wheel_data = 0x7f0101be;
        public static final int wheel_indicator = 0x7f0101c9;
        public static final int wheel_indicator_color = 0x7f0101ca;
        public static final int wheel_indicator_size = 0x7f0101cb;
        public static final int wheel_item_align = 0x7f0101d0;
        public static final int wheel_item_space = 0x7f0101c7;
        public static final int wheel_item_text_color = 0x7f0101c1;
        public static final int wheel_item_text_size = 0x7f0101c0;
        public static final int wheel_maximum_width_text = 0x7f0101c4;
        public static final int wheel_maximum_width_text_position = 0x7f0101c5;
        public static final int wheel_same_width = 0x7f0101c3;
        public static final int wheel_selected_item_position = 0x7f0101bf;
        public static final int wheel_selected_item_text_color = 0x7f0101c2;
        public static final int wheel_visible_item_count = 0x7f0101c6;
        public static final int wheel_curved = 0x7f0101cf;
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 0x7f0a0027;
        public static final int WheelItemSpace = 0x7f0a0028;
        public static final int WheelItemTextSize = 0x7f0a0029;
        public static final int WheelMargins = 0x7f0a002a;
    }

    public static final class id {
        public static final int center = 0x7f100030;
        public static final int left = 0x7f100035;
        public static final int right = 0x7f100036;
        public static final int wheel_date_picker_day = 0x7f1003e4;
        public static final int wheel_date_picker_day_tv = 0x7f1003e5;
        public static final int wheel_date_picker_month = 0x7f1003e2;
        public static final int wheel_date_picker_month_tv = 0x7f1003e3;
        public static final int wheel_date_picker_year = 0x7f1003e0;
        public static final int wheel_date_picker_year_tv = 0x7f1003e1;
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 0x7f0400f2;
    }

    public static final class string {
        public static final int Day = 0x7f090033;
        public static final int Month = 0x7f090034;
        public static final int Year = 0x7f090035;
    }

    public static final class styleable {
        public static final int[] WheelPicker = {
            0x7f0101be, 0x7f0101bf, 0x7f0101c0, 0x7f0101c1,
            0x7f0101c2, 0x7f0101c3, 0x7f0101c4, 0x7f0101c5,
            0x7f0101c6, 0x7f0101c7, 0x7f0101c8, 0x7f0101c9,
            0x7f0101ca, 0x7f0101cb, 0x7f0101cc, 0x7f0101cd,
            0x7f0101ce, 0x7f0101cf, 0x7f0101d0
        };
        public static final int WheelPicker_wheel_atmospheric = 16;
        public static final int WheelPicker_wheel_curtain = 14;
        public static final int WheelPicker_wheel_curtain_color = 15;
        public static final int WheelPicker_wheel_curved = 17;
        public static final int WheelPicker_wheel_cyclic = 10;
        public static final int WheelPicker_wheel_data = 0;
        public static final int WheelPicker_wheel_indicator = 11;
        public static final int WheelPicker_wheel_indicator_color = 12;
        public static final int WheelPicker_wheel_indicator_size = 13;
        public static final int WheelPicker_wheel_item_align = 18;
        public static final int WheelPicker_wheel_item_space = 9;
        public static final int WheelPicker_wheel_item_text_color = 3;
        public static final int WheelPicker_wheel_item_text_size = 2;
        public static final int WheelPicker_wheel_maximum_width_text = 6;
        public static final int WheelPicker_wheel_maximum_width_text_position = 7;
        public static final int WheelPicker_wheel_same_width = 5;
        public static final int WheelPicker_wheel_selected_item_position = 1;
        public static final int WheelPicker_wheel_selected_item_text_color = 4;
        public static final int WheelPicker_wheel_visible_item_count = 8;
    }
}
