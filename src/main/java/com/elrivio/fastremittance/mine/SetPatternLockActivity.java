/*
 * Sets a pattern lock by asking the user to draw the same pattern twice on a PatternLockerView,
 * using the PatternIndicatorView to preview the first drawing. The listener's onComplete is the
 * only callback that does anything: the first valid drawing is kept in oldList, and the second is
 * compared with it through isListEqu. When they match, the cell list is saved as JSON in
 * preferences and the screen closes. A mismatch clears the stored attempt, so the next drawing
 * counts as a first drawing again.
 */
package com.elrivio.fastremittance.mine;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.PreferencesUtil;
import com.elrivio.fastremittance.utils.net.tools.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SetPatternLockActivity extends BaseActivity {

    @BindView(R.id.pattern_indicator_view)
    PatternIndicatorView patternIndicatorView;
    @BindView(R.id.pattern_lock_view)
    PatternLockerView patternLockView;

    /**
     * Holds the first accepted drawing; an empty list means the next drawing counts as the first,
     * and a non-empty list means it counts as the confirmation.
     */
    List<Integer> oldList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pattern_lock);
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * The comparison is order-sensitive and element-wise, and a null on either side gives false.
     * For example, [0,1,2,5] against [0,1,2,5] is true, but [0,1,2,5] against [5,2,1,0] is false.
     * Values are compared with intValue() so that Integer objects are compared by value rather
     * than by reference.
     */
    public boolean isListEqu(List<Integer> list1, List<Integer> list2) {

        if (list1 != null && list2 != null) {
            if (list1.size() == list2.size()) {
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).intValue() != list2.get(i).intValue()) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void initViews() {

        patternLockView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(PatternLockerView patternLockerView) {

            }

            @Override
            public void onChange(PatternLockerView patternLockerView, List<Integer> list) {

            }

            @Override
            public void onComplete(PatternLockerView patternLockerView, List<Integer> list) {
                // A drawing of fewer than four cells is rejected without touching oldList, so a
                // short confirmation attempt still keeps the first pattern.
                if (list.size() >= 4) {
                    if (oldList.isEmpty()) {//第一次绘制九宫格
                        tip("请再次确认");
                        // Copies the cells into oldList instead of keeping a reference to the list
                        // that was passed in.
                        oldList.addAll(list);
                        patternIndicatorView.updateState(list, false);
                    } else {//确认九宫格
                        if (isListEqu(oldList, list)) {//确认成功
                            PreferencesUtil.setSharedStringData("PATTERNLOCK", GsonUtil.fromObjectToJsonString(list));
                            tip("设置成功");
                            finish();
                        } else {//确认失败
                            // Clears the indicator preview and oldList together, so the flow
                            // restarts from the first drawing.
                            patternIndicatorView.updateState(new ArrayList<Integer>(), false);
                            oldList.clear();
                            tip("确认失败，请重新设置");
                        }
                    }
                } else {
                    tip("请连接至少四个点");
                }
                // Resets the board after every outcome so that the next drawing starts blank.
                patternLockView.clearHitState();
            }

            @Override
            public void onClear(PatternLockerView patternLockerView) {

            }
        });
    }

}
