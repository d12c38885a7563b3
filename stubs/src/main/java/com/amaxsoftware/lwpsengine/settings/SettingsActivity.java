// Stand-in for the engine's settings screen (com.amaxsoftware, not to be had): lists the manager's
// items, a checkbox for each CheckBoxItem and a row that opens a multi-choice dialog for each
// OptionsListItem.
package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;

import java.util.List;

public abstract class SettingsActivity extends Activity {

  protected IActivityAdsManager adsManager;
  protected LinearLayout list;

  public abstract SettingsManager getSettingsManager();

  protected abstract IActivityAdsManager createAdsManager();

  protected abstract boolean displayAds();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (displayAds())
      adsManager = createAdsManager();
    final SettingsManager manager = getSettingsManager();
    list = new LinearLayout(this);
    list.setOrientation(LinearLayout.VERTICAL);
    for (SettingsItem item : manager.getItems()) {
      if (item instanceof CheckBoxItem) {
        final CheckBoxItem cbItem = (CheckBoxItem) item;
        final CheckBox cb = new CheckBox(this);
        cb.setText(cbItem.getTitle());
        cb.setChecked(cbItem.getState());
        cb.setTag(cbItem);
        cb.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            cbItem.updateState(cb.isChecked());
            manager.requestUpdate();
          }
        });
        list.addView(cb);
      } else if (item instanceof OptionsListItem) {
        final OptionsListItem optionsItem = (OptionsListItem) item;
        TextView row = new TextView(this);
        row.setText(optionsItem.getTitle());
        row.setTextSize(18);
        row.setPadding(16, 24, 16, 24);
        row.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showOptions(optionsItem);
          }
        });
        list.addView(row);
      }
    }
    ScrollView scroll = new ScrollView(this);
    scroll.addView(list);
    setContentView(scroll);
  }

  protected void showOptions(final OptionsListItem item) {
    final List<SettingsListOption> options = item.getOptions();
    String[] titles = new String[options.size()];
    final boolean[] checked = new boolean[options.size()];
    for (int i = 0; i < titles.length; i++) {
      titles[i] = options.get(i).getTitle();
      checked[i] = options.get(i).isChecked();
    }
    new AlertDialog.Builder(this)
        .setTitle(item.getTitle())
        .setMultiChoiceItems(titles, checked, new DialogInterface.OnMultiChoiceClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            checked[which] = isChecked;
          }
        })
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            for (int i = 0; i < checked.length; i++)
              options.get(i).setChecked(checked[i]);
            item.save();
            // The item may have changed checkboxes: show their new states.
            for (int i = 0; i < list.getChildCount(); i++) {
              View child = list.getChildAt(i);
              if (child instanceof CheckBox)
                ((CheckBox) child).setChecked(((CheckBoxItem) child.getTag()).getState());
            }
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }
}
