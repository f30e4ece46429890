/*
 * Checks role-data parsing and payment amounts. Well-formed role JSON updates
 * XMExtDataListenerImpl's static zoneId and roleName, while malformed JSON shows one toast and
 * keeps them. XMUserExt shows one toast per missing field and keeps its defaults. An amount given
 * in fen reads back in yuan.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torberio.game.proxy.pay.XMPayParams;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoleDataAndPayTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void goodRoleJsonSetsRoleAndMalformedOneKeepsIt() {
		XMExtDataListener listener = new XMExtDataListenerImpl();
		listener.setExtData(activity, "{\"_id\":\"u1\",\"roleId\":7,\"roleName\":\"Hero\","
				+ "\"roleLevel\":30,\"zoneId\":12,\"zoneName\":\"East\",\"balance\":50,"
				+ "\"vip\":2,\"partyName\":\"Red\"}");
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(12, XMExtDataListenerImpl.zoneId);
		assertEquals("Hero", XMExtDataListenerImpl.roleName);

		// Truncated JSON fails as a whole, so the first call's values remain.
		listener.setExtData(activity, "{\"zoneId\":");
		assertEquals("Parse Ext JSON Exception", ShadowToast.getTextOfLatestToast());
		assertEquals(12, XMExtDataListenerImpl.zoneId);
		assertEquals("Hero", XMExtDataListenerImpl.roleName);
	}

	@Test
	public void missingFieldsShowTheirToastAndKeepDefaults() {
		XMUserExt ext = new XMUserExt().parseUserExt(activity, "{\"roleName\":\"Hero\"}");
		// Only roleName is given, so each of the eight other fields shows a toast; vip keeps 1,
		// numbers keep 0 and zoneName stays null.
		assertEquals(8, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("Parse Ext vip Exception"));
		assertTrue(ShadowToast.showedToast("Parse Ext zoneId Exception"));
		assertEquals("Hero", ext.getRoleName());
		assertEquals(1, ext.getVip());
		assertEquals(0, ext.getBalance());
		assertEquals(0, ext.getZoneId());
		assertNull(ext.getZoneName());
	}

	@Test
	public void paymentAmountInFenReadsBackInYuan() {
		// 650 fen moved two places left is 6.50; BigDecimal equals also compares scale, so 6.50
		// and not 6.5 is expected.
		XMPayParams params = new XMPayParams(650, "gem", 1, "order-1", "");
		assertEquals(new BigDecimal("6.50"), params.getAmount().valueOfRMBYuan());
	}
}
