// Stand-in for SuperSLiM's com.tonicartos.superslim.LinearSLM (the library is not served by any registry here).
package com.tonicartos.superslim;

/**
 * The linear section layout: rows of a section one under the other.
 */
public class LinearSLM {
    public static int ID = 1;
}
