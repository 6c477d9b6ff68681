/*
 * Declares no members of its own, so it carries only what BaseBean defines.
 */
package com.elrivio.fastremittance.mine.bean;

import com.elrivio.fastremittance.utils.BaseBean;

public class VipBean extends BaseBean {

}
