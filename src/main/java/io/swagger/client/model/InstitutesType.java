/*
 * One institute choice with its numeric instituteId and its name. selected is a primitive boolean,
 * so it reads false when the reply omits it, while instituteId and name stay null; Gson maps each
 * field by its SerializedName key.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * An institute that a submission may belong to.
 */
@ApiModel(description = "")
public class InstitutesType implements Serializable {

  @SerializedName("instituteId")
  private Integer instituteId = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("selected")
  private boolean selected = false;

  public Integer getInstituteId() { return instituteId; }
  public void setInstituteId(Integer instituteId) { this.instituteId = instituteId; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public boolean getSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }
}
