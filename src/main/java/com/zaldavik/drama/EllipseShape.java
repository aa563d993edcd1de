package com.zaldavik.drama;

public final class EllipseShape extends SvgShape {
   public SvgLength centerX;
   public SvgLength centerY;
   public SvgLength radiusX;
   public SvgLength radiusY;

   @Override
   public final String getNodeName() {
      return "ellipse";
   }
}
