// Stand-in for OnPatternChangeListener of PatternLocker (com.github.ihsg.patternlocker); not the library itself.
package com.github.ihsg.patternlocker;

import java.util.List;

public interface OnPatternChangeListener {

    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
