package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A submission type; data holds the types to choose from.
 */
@ApiModel(description = "")
public class SubmissionType implements Serializable {

  @SerializedName("title")
  private String title = null;

  @SerializedName("selected")
  private boolean selected = false;

  @SerializedName("data")
  private List<SubmissionType> data = null;

  @ApiModelProperty("title.")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @ApiModelProperty("selected.")
  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @ApiModelProperty("data.")
  public List<SubmissionType> getData() {
    return data;
  }

  public void setData(List<SubmissionType> data) {
    this.data = data;
  }
}
