package com.zaldavik.drama;

public final class RootTemplateHolder extends BaseTemplate3 {
  public final Template root;

  public RootTemplateHolder(Template root) {
    this.root = root;
  }
}
