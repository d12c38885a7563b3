// Stand-in for the engine's settings framework (com.amaxsoftware, not to be had): the edition the
// settings work for.
package com.amaxsoftware.lwpsengine;

public enum EWorkType {
  PRO
}
