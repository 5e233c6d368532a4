/*
 * Gson reads one page of a brand's submissions into data, a list of BrandApprovalItem rows; data
 * stays null when the reply has no such key.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a brand's submissions.
 */
@ApiModel(description = "")
public class BrandApproval implements Serializable {

  @SerializedName("data")
  private List<BrandApprovalItem> data = null;

  public List<BrandApprovalItem> getData() { return data; }
  public void setData(List<BrandApprovalItem> data) { this.data = data; }
}
