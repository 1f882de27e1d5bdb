/*
 * Adapts a list of JobModel objects to list rows that show title, posted date and short
 * description. The list is held by reference, so rows added to it by the activities appear once
 * the list view is refreshed or given a new adapter. getView inflates a row only when no recycled
 * view is offered. Each new row stores a holder with its three text views as its tag, and recycled
 * rows reuse that holder.
 */
package com.eltato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrolia.R;
import com.daltalia.model.JobModel;

import java.util.List;

public class SarkariNaukriAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds only the row currently being built or reused in getView.
	 */
	private View myView;
	private List<JobModel> list;
	private LayoutInflater inflater;
	
	public SarkariNaukriAdapter(Context context,List<JobModel> list) {
		this.context=context;
		this.list=list;
		 inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are not tied to a JobModel and can change if the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		myView=convertView;
		ViewHolder  holder;
		
		// A recycled row already carries its holder as a tag, so inflation and the lookups run
		// only for new rows.
		if(convertView==null)
		{
			holder=new ViewHolder();
			myView=inflater.inflate(R.layout.list_view_item, null);
			holder.title=(TextView) myView.findViewById(R.id.title);
			holder.date=(TextView) myView.findViewById(R.id.date);
			holder.description=(TextView) myView.findViewById(R.id.description);
			myView.setTag(holder);
		}else
		{
			holder=(ViewHolder) myView.getTag();
		}	
		
		holder.title.setText(list.get(position).getJob_title());
		holder.date.setText(list.get(position).getPosted_date());
		holder.description.setText(list.get(position).getShort_des());
		
		return myView;
	}
	/**
	 * Caches a row's three text views so rebinding skips findViewById.
	 */
	private class ViewHolder
	{
		TextView title,date,description;
	}
}
