/*
 * Marker interface that bounds the model type parameter of presenters and fragments.
 */
package com.zalrabex.hqky.basemvp.model;

public interface Model {
}
