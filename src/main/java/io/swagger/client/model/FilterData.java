/*
 * Wraps the filters reply: Gson reads the data object into one Filter and leaves it null if the
 * key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Reply of the filters call.
 */
@ApiModel(description = "")
public class FilterData implements Serializable {

  @SerializedName("data")
  private Filter data = null;

  public Filter getData() { return data; }
  public void setData(Filter data) { this.data = data; }
}
