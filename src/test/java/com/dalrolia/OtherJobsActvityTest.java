/*
 * Opens OtherJobsActvity on the bank-jobs category. It checks paging against the local feed
 * server, a retry after a failed request, and a tap that opens ShowOtherActvityDes with the tapped
 * row's title and link.
 */
package com.dalrolia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.dalrolia.Feeds.text;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsActvityTest {
	private final Feeds feeds=new Feeds();

	@After
	public void stop() {
		feeds.stop();
	}

	@Test
	public void categoryListPagesTakesJobDesAndDesLinkDropsNullTitlesAndOpensTheTappedJob() throws Exception {
		feeds.start();
		// The category travels in the "category" extra, and the server picks the feed from the
		// request's "category=" value.
		Intent start=new Intent(RuntimeEnvironment.getApplication(), OtherJobsActvity.class)
				.putExtra("category", "articles-bank-jobs-1301463150-1");
		OtherJobsActvity activity=Robolectric.buildActivity(OtherJobsActvity.class, start).setup().get();
		feeds.settle();
		ListView list=(ListView) activity.findViewById(R.id.list_view);
		// Four rows are expected here, although a page carries up to five rows from the server.
		assertEquals(4, list.getCount());
		// A failed request leaves page 2 to the next scroll to the end.
		feeds.stop();
		feeds.scrollToEnd(list);
		feeds.start();
		feeds.scrollToEnd(list);
		// Page 2, fetched after the restart, adds one row.
		assertEquals(5, list.getCount());
		assertEquals(3, activity.page_value);
		View row=list.getAdapter().getView(1, null, list);
		assertEquals("RBI Grade B Officer", text(row, R.id.title));
		assertEquals("General, economic and policy streams.", text(row, R.id.description));

		// The tap on row 1 must carry that row's job, "RBI Grade B Officer", to the description
		// screen.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent=shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowOtherActvityDes.class.getName(), intent.getComponent().getClassName());
		ShowOtherActvityDes job=Robolectric.buildActivity(ShowOtherActvityDes.class, intent).setup().get();
		assertEquals("RBI Grade B Officer", text(job.getWindow().getDecorView(), R.id.title));
		assertEquals("https://example.com/bank/3", shadowOf((WebView) job.findViewById(R.id.web_view)).getLastLoadedUrl());
	}
}
