/*
 * Shows saved dhikrs as list rows, each keyed by a numeric string that looks up a JSON record in
 * Cache. onBindViewHolder reads the record, fills name, count and a date derived from the key, and
 * wires a popup menu for continue, edit and remove. Edit rewrites the record in Cache and rebinds
 * the row. Remove deletes the record and nulls the key in place, so the array length and every row
 * position stay fixed. The host activity's private SharedPreferences decide which row is marked as
 * currently continued.
 */
package com.lanlatro.smart_tasbeeh.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatro.smart_tasbeeh.Classes.Cache;
import com.lanlatro.smart_tasbeeh.Classes.SystemUI;
import com.lanlatro.smart_tasbeeh.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Dhikrs_Adapter
  extends RecyclerView.Adapter<Dhikrs_Adapter.ViewHolder>
{
  Activity activity;
  Context context;
  /**
   * Keys of the rows, one per position; a removed row keeps its slot with a null key rather than
   * being taken out.
   */
  String[] arrayList;
  private SharedPreferences SP;
  private SharedPreferences.Editor SPE;
  
  Cache cache;
  /**
   * Scratch holder for the record of whichever row was bound last, overwritten on every bind.
   */
  String data;
	
  public Dhikrs_Adapter(String[] arrayList, Context context, Activity activity) {
    this.arrayList = arrayList;
    this.context = context;
    cache = new Cache(context);
    this.activity = activity;
    SP = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    SPE = SP.edit();
  }
  
  /**
   * Caches the row's views once per inflated item so binding only sets text, visibility and
   * listeners.
   */
  public class ViewHolder
    extends RecyclerView.ViewHolder
  {
    TextView tv_DhikrName;
    TextView tv_DhikrCount;
    TextView tv_DhikrDate;
    ImageButton btn_DhikrRemove;
    TextView tv_DhikrRemoveMessage;
    RelativeLayout rl_DhikrsListItemContent;
	  
    public ViewHolder(View itemView) {
      super(itemView);
	  
	  /* view for list of dhkirs */
      tv_DhikrName = itemView.findViewById(R.id.tv_DhikrName);
      tv_DhikrCount = itemView.findViewById(R.id.tv_DhikrCount);
      tv_DhikrDate = itemView.findViewById(R.id.tv_DhikrDate);
      btn_DhikrRemove = itemView.findViewById(R.id.btn_DhikrRemove);
      tv_DhikrRemoveMessage = itemView.findViewById(R.id.tv_DhikrRemoveMessage);
      rl_DhikrsListItemContent = itemView.findViewById(R.id.rl_DhikrsListItemContent);
    }
  }
  
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dhikr_list_row, parent, false);
    return new ViewHolder(v);
  }
  
  @Override
  public void onBindViewHolder(Dhikrs_Adapter.ViewHolder holder, final int position)
  {
	  
	// A null record from Cache means the entry is gone, so the row shows only the removed message.
	if ((data = cache.getCache(arrayList[position])) == null) {
	  holder.rl_DhikrsListItemContent.setVisibility(View.GONE);
	  holder.tv_DhikrRemoveMessage.setVisibility(View.VISIBLE);
	} else {
	  // A recycled holder may have shown a removed row, so the entry's views are shown again.
	  holder.rl_DhikrsListItemContent.setVisibility(View.VISIBLE);
	  holder.tv_DhikrRemoveMessage.setVisibility(View.GONE);
	  // The key is read as seconds and scaled to milliseconds for Date, e.g. key "1700000000"
	  // gives 1700000000000.
	  long dv = Long.parseLong(arrayList[position])*1000;
	  SimpleDateFormat myFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
	  Date date = new Date(dv);
	
	  try
	  {
		JSONObject jsonObject = new JSONObject(data);
	    holder.tv_DhikrName.setText(jsonObject.getString("dhikr_name"));
		holder.tv_DhikrCount.setText(jsonObject.getString("dhikr_count"));
		holder.tv_DhikrDate.setText(myFormat.format(date));
		/* show a play icon without menu for the dhikr that is currently continued */
		if (SP.getBoolean("continueMode", false) && arrayList[position].equals(SP.getString("continueFileName", null))) {
		  holder.btn_DhikrRemove.setBackgroundResource(R.drawable.ic_list_play);
		  // The listener is cleared because a recycled holder may still carry the menu listener
		  // from another row.
		  holder.btn_DhikrRemove.setOnClickListener(null);
		} else {
		  holder.btn_DhikrRemove.setBackgroundResource(R.drawable.ic_list_menu);
		  holder.btn_DhikrRemove.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			  final PopupMenu popupMenu = new PopupMenu(activity, v);
			  popupMenu.getMenuInflater().inflate(R.menu.dhkir_list_menu, popupMenu.getMenu());
			  popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
			      // Continue hands the key back to the calling activity under "dhikr" with result
			      // code 1, then goes back so the caller receives it.
			      if (item.getItemId() == R.id.dhkirContinue) {
					Intent i = new Intent();
					i.putExtra("dhikr", arrayList[position]);
					activity.setResult(1, i);
					activity.onBackPressed();
				  }
				  if (item.getItemId() == R.id.dhkirEdit) {
				    try {
					  // The record is read again from Cache at click time because the data field
					  // holds whatever row was bound last, not this one.
					  final JSONObject jsonObject = new JSONObject(cache.getCache(arrayList[position]));
			          String DhikrName = jsonObject.getString("dhikr_name");
			          // The count is kept as read and written back unchanged, so editing changes
			          // only the name.
			          final int DhikrCount = jsonObject.getInt("dhikr_count");
		  
			          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			          builder.setTitle(activity.getResources().getString(R.string.save_title));

			          LayoutInflater inflater = activity.getLayoutInflater();
			          View view = inflater.inflate(R.layout.dialog_save, null);
		  
			          final EditText et_DhkirName = view.findViewById(R.id.et_DhikrName);
					
					  et_DhkirName.setText(DhikrName);
					
					  et_DhkirName.setSingleLine();
			          et_DhkirName.setImeOptions(EditorInfo.IME_ACTION_DONE);
					  // Puts the cursor after the existing name so typing appends to it.
					  et_DhkirName.setSelection(et_DhkirName.getText().length());
			
			          builder.setView(view)
                      .setPositiveButton(activity.getResources().getString(R.string.save_button_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
						
				          String dhkir_name = et_DhkirName.getText().toString();
				          // An empty name only raises a warning and leaves the stored record as it
				          // was.
				          if (dhkir_name.isEmpty()) {
				            Toast.makeText(activity, activity.getResources().getString(R.string.save_warning_1), Toast.LENGTH_SHORT).show();
				          } else {
							try {
							  jsonObject.put("dhikr_name", dhkir_name);
							  jsonObject.put("dhikr_count", DhikrCount);
							  // Writes the updated JSON under the same key, and the rebind then
							  // shows the new name.
							  cache.setCache(arrayList[position], jsonObject.toString());
							  notifyItemChanged(position);
						      Toast.makeText(activity, activity.getResources().getString(R.string.save_warning_2), Toast.LENGTH_SHORT).show();
						    } catch (JSONException e) {
						      e.printStackTrace();
						    }
				          }
                        }
                      })
                      .setNegativeButton(activity.getResources().getString(R.string.save_button_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                          dialog.dismiss();
                        }
                      });
					  final AlertDialog dialog = builder.create();
					  et_DhkirName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
						@Override
						public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
						  // Done on the keyboard clicks the positive button, so it runs the same
						  // empty-name check and save.
						  if (actionId == EditorInfo.IME_ACTION_DONE) {
							dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
							return true;
						  }
						  return false;
						}
					  });
					  final InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					  dialog.setOnShowListener(new DialogInterface.OnShowListener() {
						@Override
						public void onShow(DialogInterface dialog) {
						  et_DhkirName.requestFocus();
						  // Showing the keyboard is delayed 200 ms so the dialog window has focus
						  // before the request is made.
						  new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
							  input.showSoftInput(et_DhkirName, InputMethodManager.SHOW_IMPLICIT);
							}
							}, 200);
						}
					  });
					  dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
						  // Hides the keyboard on any dismissal, whether through save, cancel or
						  // back.
						  input.hideSoftInputFromWindow(et_DhkirName.getWindowToken(), 0);
						}
					  });
			          new SystemUI(activity).showInputDialog(dialog);
					} catch (JSONException e) {
					  e.printStackTrace();
					}
					
				  }
			      if (item.getItemId() == R.id.dhkirRemove) {
				    removeDhkir(position);
				  }
				  return true;
				}
			  });
			  new SystemUI(activity).showPopupMenu(popupMenu, v);
			}
		  });
		}
	  }
	  catch (JSONException e)
	  {
	    e.printStackTrace();
	  }
	}
  }
  
  @Override
  public int getItemCount() {
    return arrayList.length;
  }

/* remove current dhikr */
  private void removeDhkir(final int position)
  {

    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RemoveDhikrAlertDialog);
    builder.setMessage(context.getResources().getString(R.string.remove_message))
      .setTitle(context.getResources().getString(R.string.remove_title));
    builder.setPositiveButton(context.getResources().getString(R.string.remove_button_yes), new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int id)
      {
		/* remove from cache and mark the row as removed */
		cache.remCache(arrayList[position]);
		// The slot is nulled rather than removed so getItemCount and the positions captured by
		// other rows' listeners stay valid.
		arrayList[position] = null;
		// Asks RecyclerView to rebind rows from this position on so their views reflect the
		// change.
		notifyItemRangeChanged(position, getItemCount());
      }
    });
    builder.setNegativeButton(context.getResources().getString(R.string.remove_button_no), new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int id) {}
    });

    AlertDialog dialog = builder.create();
    new SystemUI(activity).showDialog(dialog);
  }
}
