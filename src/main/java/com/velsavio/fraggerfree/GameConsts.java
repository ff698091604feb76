/*
 * Intent action names for confirming notifications, fetching purchase information and restoring
 * transactions, added to the shared Consts base class.
 */
package com.velsavio.fraggerfree;

import com.velsavio.nativeJNI.Consts;

public class GameConsts extends Consts {
	public static final String ACTION_CONFIRM_NOTIFICATION = "com.velsavio.gravityguypaid.CONFIRM_NOTIFICATION";
	public static final String ACTION_GET_PURCHASE_INFORMATION = "com.velsavio.gravityguypaid.GET_PURCHASE_INFORMATION";
	public static final String ACTION_RESTORE_TRANSACTIONS = "com.velsavio.gravityguypaid.RESTORE_TRANSACTIONS";
}
