/*
 * Empty PushService subclass; all behaviour comes from the inherited SDK service.
 */
package com.elrivio.fastremittance.push;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
