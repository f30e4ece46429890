/*
 * Holds a game role's profile fields and builds one from the ext JSON string. parseUserExt ignores
 * the object it is called on and returns a new one. Only text that is not valid JSON yields null.
 * Each key is read in its own try block, so a missing or mistyped key shows a toast and leaves
 * that field at its default while parsing goes on.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.widget.Toast;

import com.torberio.game.proxy.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XMUserExt {
	private String _id;

	private int roleId;
	private String roleName;
	private int roleLevel;

	private int zoneId;
	private String zoneName;

	/**
	 * These defaults stay when the JSON lacks balance or vip; the other ints default to 0 and the
	 * strings to null.
	 */
	private int balance = 0;
	private int vip = 1;

	private String partyName;

	public void set_id(String _id) {
		this._id = _id;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String get_id() {
		return _id;
	}

	public int getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public int getZoneId() {
		return zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public int getBalance() {
		return balance;
	}

	public int getVip() {
		return vip;
	}

	public String getPartyName() {
		return partyName;
	}

	/**
	 * 解析extJson，JSON格式错误时返回null
	 */
	public XMUserExt parseUserExt(Activity activity, String extJsonStr) {
		LogUtils.i(extJsonStr);
		XMUserExt userExt = new XMUserExt();

		JSONObject jsonObj = null;
		try {
			// Malformed text is the only case that returns null, after a toast.
			jsonObj = new JSONObject(extJsonStr);
		} catch (JSONException e) {
			Toast.makeText(activity, "Parse Ext JSON Exception",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return null;
		}

		// A failed key does not stop parsing: {"roleId":5} gives roleId 5 and one toast for each
		// of the other eight keys.
		try {
			// getString also converts non-string values, so a numeric _id 12 is stored as "12".
			String _id = jsonObj.getString("_id");
			userExt.set_id(_id);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext _id Exception",
					Toast.LENGTH_SHORT).show();
		}

		try {
			// getInt accepts numeric strings and doubles and truncates them, so 3.7 is stored as
			// 3.
			int roleId = jsonObj.getInt("roleId");
			userExt.setRoleId(roleId);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext roleId Exception",
					Toast.LENGTH_SHORT).show();
		}

		try {
			String roleName = jsonObj.getString("roleName");
			userExt.setRoleName(roleName);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext roleName Exception",
					Toast.LENGTH_SHORT).show();
		}

		try {
			int roleLevel = jsonObj.getInt("roleLevel");
			userExt.setRoleLevel(roleLevel);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext roleLevel Exception",
					Toast.LENGTH_SHORT).show();
		}

		try {
			int zoneId = jsonObj.getInt("zoneId");
			userExt.setZoneId(zoneId);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext zoneId Exception",
					Toast.LENGTH_SHORT).show();
		}

		try {
			String zoneName = jsonObj.getString("zoneName");
			userExt.setZoneName(zoneName);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext zoneName Exception",
					Toast.LENGTH_SHORT).show();
		}

		try {
			int balance = jsonObj.getInt("balance");
			userExt.setBalance(balance);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext balance Exception",
					Toast.LENGTH_SHORT).show();
		}

		try {
			int vip = jsonObj.getInt("vip");
			userExt.setVip(vip);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext vip Exception",
					Toast.LENGTH_SHORT).show();
		}

		try {
			String partyName = jsonObj.getString("partyName");
			userExt.setPartyName(partyName);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Parse Ext partyName Exception",
					Toast.LENGTH_SHORT).show();
		}

		// The instance parseUserExt was called on is left unchanged.
		return userExt;

	}

}
