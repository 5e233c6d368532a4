package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Request naming the brand whose counts or filters are wanted.
 */
@ApiModel(description = "")
public class CountRequest implements Serializable {

  @SerializedName("brandId")
  private Integer brandId = null;

  public Integer getBrandId() { return brandId; }
  public void setBrandId(Integer brandId) { this.brandId = brandId; }
}
