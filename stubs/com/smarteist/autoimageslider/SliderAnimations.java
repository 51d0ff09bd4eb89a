// Stand-in for the image slider library (not served here): the page transforms that the app names.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
