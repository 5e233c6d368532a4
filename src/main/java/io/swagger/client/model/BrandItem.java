/*
 * Carries one brand entry as Gson reads or writes it: an id, a name, an image string and two
 * Boolean flags, each bound to its JSON key by @SerializedName, plus a submissionId field. All
 * values default to null and change only through the setters. toString renders a multi-line
 * summary.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class BrandItem implements Serializable {
  
  @SerializedName("brandId")
  private Integer brandId = null;
  
  @SerializedName("name")
  private String name = null;
  
  @SerializedName("image")
  private String image = null;
  
  @SerializedName("isShowDeal")
  private Boolean isShowDeal = null;
  
  @SerializedName("isInstituteEnable")
  private Boolean isInstituteEnable = null;

    private Integer submissionId = null;

    public void setSubmissionId(Integer submissionId) {
        this.submissionId = submissionId;
    }
    public Integer getSubmissionId () {
        return submissionId;
    }
    /**
     * Authorization.
     * @return brandId
     **/
    @ApiModelProperty("Authorization.")
    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }


  /**
   * name.
   * @return name
  **/
  
  @ApiModelProperty("name.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  
  /**
   * image.
   * @return image
  **/
  
  @ApiModelProperty("image.")
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  
  /**
   * isShowDeal.
   * @return isShowDeal
  **/
  
  @ApiModelProperty("isShowDeal.")
  public Boolean getIsShowDeal() {
    return isShowDeal;
  }

  public void setIsShowDeal(Boolean isShowDeal) {
    this.isShowDeal = isShowDeal;
  }

  
  /**
   * isInstituteEnable.
   * @return isInstituteEnable
  **/
  
  @ApiModelProperty("isInstituteEnable.")
  public Boolean getIsInstituteEnable() {
    return isInstituteEnable;
  }

  public void setIsInstituteEnable(Boolean isInstituteEnable) {
    this.isInstituteEnable = isInstituteEnable;
  }


  /**
   * Prints brandId, name, image and the two flags one per line, with a null value shown as the
   * text null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BrandItem {\n");
    
    sb.append("brandId: ").append(brandId).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("image: ").append(image).append("\n");
    sb.append("isShowDeal: ").append(isShowDeal).append("\n");
    sb.append("isInstituteEnable: ").append(isInstituteEnable).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
