/*
 * Clicks each category tile on ProfessionalActivity. Each one must start OtherJobsActvity with a
 * "category" extra that begins with "articles-", and no two tiles may share a category.
 */
package com.dalrolia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalActivityTest {

	@Test
	public void eachTileOpensTheCategoryListWithItsOwnCategory() {
		ProfessionalActivity activity=Robolectric.buildActivity(ProfessionalActivity.class).setup().get();
		int[] tiles={R.id.off_campus, R.id.fresher_jobs, R.id.walk_ins, R.id.government_jobs, R.id.profession_jobs,
				R.id.hr_jobs, R.id.bpo_jobs, R.id.rate_app, R.id.more_app};
		Set<String> categories=new HashSet<String>();
		for(int tile:tiles)
		{
			// performClick returns true only when the view has a click listener, so a tile without
			// one fails here.
			assertTrue(activity.findViewById(tile).performClick());
			Intent intent=shadowOf(activity).getNextStartedActivity();
			assertEquals(OtherJobsActvity.class.getName(), intent.getComponent().getClassName());
			assertTrue(intent.getStringExtra("category").startsWith("articles-"));
			categories.add(intent.getStringExtra("category"));
		}
		// Nine tiles must give nine distinct categories; any duplicate would leave the set
		// smaller.
		assertEquals(9, categories.size());
		// This is the category that OtherJobsActvityTest opens.
		assertTrue(categories.contains("articles-bank-jobs-1301463150-1"));
	}
}
