/*
 * Models a membership-level response whose data holds detail beans for three tiers plus the user's
 * current one. Tiers are matched by comparing group_id with the three level constants.
 * getCurrentPosition turns the current group_id into an index from 0 to 2. getVipList decorates
 * each tier that is present with a background, a flag drawable, a display name and a status label
 * relative to the current level, then returns the tiers in the order ordinary, city, province.
 * getVipList writes into the stored beans, so calling it again overwrites the same values rather
 * than adding new ones.
 */
package com.elrivio.fastremittance.mine.bean;

import android.text.TextUtils;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class VipInfoBean extends BaseBean {

    /**
     * 普通会员
     */
    public static final String COMMON_LEVEL = "1";

    /**
     * 市级代理
     */
    public static final String CITY_LEVEL = "2";

    /**
     * 省级代理
     */
    public static final String PROVINCE_LEVEL = "3";

    /**
     * Null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private VipDetailBean ordinary;
        private VipDetailBean city;
        private VipDetailBean province;
        private VipDetailBean current;

        /**
         * Maps an empty or "1" id to 0, "2" to 1 and "3" to 2. Any other id, or a null current,
         * gives 0. The index matches a position in getVipList only when every tier before it is
         * present; if ordinary is null, the city bean sits at index 0.
         */
        public int getCurrentPosition() {
            int postion = 0;
            if (current != null) {
                // TextUtils.isEmpty counts null as empty, so a missing group_id is treated as the
                // common level.
                if (TextUtils.isEmpty(current.getGroup_id()) || COMMON_LEVEL.equals(current.getGroup_id())) {
                    postion = 0;
                } else if (CITY_LEVEL.equals(current.getGroup_id())) {
                    postion = 1;
                } else if (PROVINCE_LEVEL.equals(current.getGroup_id())) {
                    postion = 2;
                }
            }
            return postion;
        }

        public List<VipDetailBean> getVipList() {
            // A new list is built on each call; absent tiers are skipped, not added as null.
            List<VipDetailBean> vipDetailBeanList = new ArrayList<>();
            if (ordinary != null) {
                ordinary.setRootBg(R.drawable.ic_common_vip_bg);
                ordinary.setFlagicon(R.drawable.ic_common_vip_flag);
                ordinary.setDisplayName("普通会员");
                // With no current bean, the sub-label is left as it was.
                if (current != null) {
                    // The ordinary tier is marked current for an empty or "1" id, and marked as
                    // already upgraded for any other id.
                    if (TextUtils.isEmpty(current.getGroup_id()) || COMMON_LEVEL.equals(current.getGroup_id())) {
                        ordinary.setSubDisplayName("当前级别");
                    } else {
                        ordinary.setSubDisplayName("已升级");
                    }
                }
                vipDetailBeanList.add(ordinary);
            }

            if (city != null) {
                city.setRootBg(R.drawable.ic_city_vip_bg);
                city.setFlagicon(R.drawable.ic_city_vip_flag);
                city.setDisplayName("市级代理");
                if (current != null) {
                    // For the city tier, "2" means current, an empty or "1" id means available to
                    // upgrade, and any other id, for example "3", means already passed.
                    if (CITY_LEVEL.equals(current.getGroup_id())) {
                        city.setSubDisplayName("当前级别");
                    } else if (TextUtils.isEmpty(current.getGroup_id()) || COMMON_LEVEL.equals(current.getGroup_id())) {
                        city.setSubDisplayName("可升级");
                    } else {
                        city.setSubDisplayName("已升级");
                    }
                }
                vipDetailBeanList.add(city);
            }

            if (province != null) {
                province.setRootBg(R.drawable.ic_province_vip_bg);
                province.setFlagicon(R.drawable.ic_province_vip_flag);
                province.setDisplayName("省级代理");
                if (current != null) {
                    // For the province tier, "3" means current. Both remaining branches set the
                    // same upgradeable label, so "2", "1", empty and unknown ids all show it.
                    if (PROVINCE_LEVEL.equals(current.getGroup_id())) {
                        province.setSubDisplayName("当前级别");
                    } else if (CITY_LEVEL.equals(current.getGroup_id())) {
                        province.setSubDisplayName("可升级");
                    } else {
                        province.setSubDisplayName("可升级");
                    }
                }
                vipDetailBeanList.add(province);
            }
            return vipDetailBeanList;
        }

        public VipDetailBean getOrdinary() {
            return ordinary;
        }

        public void setOrdinary(VipDetailBean ordinary) {
            this.ordinary = ordinary;
        }

        public VipDetailBean getCity() {
            return city;
        }

        public void setCity(VipDetailBean city) {
            this.city = city;
        }

        public VipDetailBean getProvince() {
            return province;
        }

        public void setProvince(VipDetailBean province) {
            this.province = province;
        }

        public VipDetailBean getCurrent() {
            return current;
        }

        public void setCurrent(VipDetailBean current) {
            this.current = current;
        }
    }

    /**
     * Detail of one membership tier. Most fields are strings kept exactly as given. displayName,
     * subDisplayName, rootBg and flagicon are the ones getVipList fills in.
     */
    public static class VipDetailBean {

        private String displayName;
        private String subDisplayName;
        private String group_id;
        private String manage_bonus;
        private String recommenEarnings;
        private String preset_gold;
        private String differential_bonus;
        private String differential_bonus1;
        private String closing_date;
        private String groupName;
        private String freeze;
        private String freezeMoney;
        private String performance;
        private String cumulativePerformance;
        /**
         * Both int fields are 0 until getVipList assigns the tier's drawable.
         */
        private int rootBg;
        private int flagicon;

        public String getClosing_date() {
            return closing_date;
        }

        public void setClosing_date(String closing_date) {
            this.closing_date = closing_date;
        }

        public String getCumulativePerformance() {
            return cumulativePerformance;
        }

        public void setCumulativePerformance(String cumulativePerformance) {
            this.cumulativePerformance = cumulativePerformance;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public void setFreezeMoney(String freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public String getSubDisplayName() {
            return subDisplayName;
        }

        public void setSubDisplayName(String subDisplayName) {
            this.subDisplayName = subDisplayName;
        }

        public int getRootBg() {
            return rootBg;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setRootBg(int rootBg) {
            this.rootBg = rootBg;
        }

        public int getFlagicon() {
            return flagicon;
        }

        public void setFlagicon(int flagicon) {
            this.flagicon = flagicon;
        }

        public String getRecommenEarnings() {
            return recommenEarnings;
        }

        public void setRecommenEarnings(String recommenEarnings) {
            this.recommenEarnings = recommenEarnings;
        }

        public String getManage_bonus() {
            return manage_bonus;
        }

        public void setManage_bonus(String manage_bonus) {
            this.manage_bonus = manage_bonus;
        }


        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getPreset_gold() {
            return preset_gold;
        }

        public void setPreset_gold(String preset_gold) {
            this.preset_gold = preset_gold;
        }

        public String getFreeze() {
            return freeze;
        }

        public void setFreeze(String freeze) {
            this.freeze = freeze;
        }

        public String getDifferential_bonus() {
            return differential_bonus;
        }

        public void setDifferential_bonus(String differential_bonus) {
            this.differential_bonus = differential_bonus;
        }

        public String getDifferential_bonus1() {
            return differential_bonus1;
        }

        public void setDifferential_bonus1(String differential_bonus1) {
            this.differential_bonus1 = differential_bonus1;
        }
    }
}
