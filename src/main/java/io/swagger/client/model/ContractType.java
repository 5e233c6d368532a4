package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A contract (deal) that a submission may belong to.
 */
@ApiModel(description = "")
public class ContractType implements Serializable {

  @SerializedName("dealSubject")
  private String dealSubject = null;

  @SerializedName("selected")
  private boolean selected = false;

  @ApiModelProperty("dealSubject.")
  public String getDealSubject() {
    return dealSubject;
  }

  public void setDealSubject(String dealSubject) {
    this.dealSubject = dealSubject;
  }

  @ApiModelProperty("selected.")
  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
