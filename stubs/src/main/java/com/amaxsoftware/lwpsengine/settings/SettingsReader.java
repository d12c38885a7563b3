// Stand-in for the engine's settings framework (com.amaxsoftware, not to be had): reads a settings
// file from the assets with XStream.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {

  protected static final Class<?>[] OWN_CLASSES = { SettingsManager.class, CheckBoxItem.class,
                                                    OptionsListItem.class, SettingsListOption.class };

  protected Class<?>[] additionalClasses = new Class<?>[0];

  /**
   * Item classes whose @XStreamAlias names may appear in the file.
   */
  public void setAdditionalClassesWithAnnonations(Class[] classes) {
    additionalClasses = classes;
  }

  public SettingsManager getConfiguredSM(Context ctx, String fileName) throws IOException {
    // Objects are made through their constructors, so that their field initializers run.
    XStream xstream = new XStream(new PureJavaReflectionProvider());
    xstream.processAnnotations(OWN_CLASSES);
    xstream.processAnnotations(additionalClasses);
    xstream.allowTypes(OWN_CLASSES);
    xstream.allowTypes(additionalClasses);
    try (InputStream in = ctx.getAssets().open(fileName)) {
      SettingsManager manager = (SettingsManager) xstream.fromXML(in);
      manager.context = ctx;
      return manager;
    } catch (XStreamException ex) {
      throw new IOException(ex);
    }
  }
}
