/*
 * Contract for a cloud games service: setup and sign-in, forwarding of activity results,
 * leaderboard scores and achievements by string id, and string saves in numbered slots.
 * loadFromCloud returns nothing.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.content.Intent;

public interface ICloudService {
	boolean init(Activity activity);

	void startResolutionForResult(Activity activity, int resultCode);

	void onActivityResult(int requestCode, int resultCode, Intent intent);

	void signIn();

	void signOut();

	boolean hasAuthorised();

	void showAllLeaderBoards();

	void showLeaderBoards(String id);

	void submitScore(String id, long score);

	void showAchievements();

	void unlockAchievement(String id);

	void revealAchievement(String id);

	void incrementAchievement(String id, int val);

	void saveToCloud(int slot, String data);

	void loadFromCloud(int slot);
}
