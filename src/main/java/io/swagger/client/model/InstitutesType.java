package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * An institute that a submission may belong to.
 */
@ApiModel(description = "")
public class InstitutesType implements Serializable {

  @SerializedName("name")
  private String name = null;

  @SerializedName("selected")
  private boolean selected = false;

  @ApiModelProperty("name.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @ApiModelProperty("selected.")
  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
