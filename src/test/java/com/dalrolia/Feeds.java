package com.dalrolia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.server.FeedServer;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the lists' AsyncTasks step by step against the feed stand-in. */
class Feeds {
	final PausedExecutorService executor=new PausedExecutorService();
	HttpServer server;

	Feeds() {
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	Feeds start() throws Exception {
		server=FeedServer.start();
		return this;
	}

	void stop() {
		if(server!=null) server.stop(0);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Scrolls the list to its last row, which asks for the next page, and loads that. */
	void scrollToEnd(ListView list) {
		list.setSelection(list.getCount()-1);
		settle();
	}

	/** Runs the tasks and the main looper until neither has anything left; fails after ten rounds. */
	void settle() {
		int rounds=0;
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while(executor.runAll()>0 && ++rounds<10);
		assertTrue("requests go on without end", rounds<10);
	}
}
