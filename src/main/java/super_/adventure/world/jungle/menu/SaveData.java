/*
 * Serializable holder pairing a profile name with a BaseEnemy; the no-arg constructor leaves both
 * fields null.
 */
package super_.adventure.world.jungle.menu;

import java.io.Serializable;

import super_.adventure.world.jungle.boss.BaseEnemy;

public final class SaveData implements Serializable {
	String profileName;
	public BaseEnemy profile;

	public SaveData() {

	}

	public SaveData(String profileName, BaseEnemy profile) {
		this.profileName = profileName;
		this.profile = profile;
	}
}
