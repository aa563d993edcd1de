package com.zaldavik.drama;

public final class TemplateHolder extends BaseTemplate3 {
  public final Template root;

  public TemplateHolder(Template root) {
    this.root = root;
  }
}
