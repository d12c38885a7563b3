// Stand-in for the OGE renderer's scene reader (com.amaxsoftware, not to be had): the engine's scene
// files are not written, so it reads nothing.
package com.amaxsoftware.oge.configuration;

import com.amaxsoftware.oge.OGEContext;

public class ConfigurationReader {

  public ConfigurationReader(OGEContext context) {
  }

  public void readContextConfigurationFromAssets(String path) {
  }

  public void readResourcesConfigurationFromAssets(String path) {
  }

  public void readSceneConfigurationFromAssets(String path) {
  }

  public void readResourcesScenePair(String path) {
  }

  public void readResourcesSceneDir(String path) {
  }
}
