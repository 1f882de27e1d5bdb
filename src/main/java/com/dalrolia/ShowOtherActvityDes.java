package com.dalrolia;

/**
 * The job screen for a row of a category list.
 */
public class ShowOtherActvityDes extends ShowSarkariJobActivity {
}
