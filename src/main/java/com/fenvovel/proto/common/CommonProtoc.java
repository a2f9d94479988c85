package com.fenvovel.proto.common;

import proto.builders.g;
import proto.builders.i;
import proto.builders.l;

public final class CommonProtoc {
  private CommonProtoc() {}
  public static void registerAllExtensions(
      i registry) {
  }
  public static g.b_2
    internal_static_com_fenvovel_proto_LatLon_descriptor;
  public static
      l.g internal_static_com_fenvovel_proto_LatLon_fieldAccessorTable;
  public static g.b_2
    internal_static_com_fenvovel_proto_Address_descriptor;
  public static
      l.g internal_static_com_fenvovel_proto_Address_fieldAccessorTable;
  public static g.b_2
    internal_static_com_fenvovel_proto_Street_descriptor;
  public static
      l.g internal_static_com_fenvovel_proto_Street_fieldAccessorTable;
  public static g.b_2
    internal_static_com_fenvovel_proto_SearchQuery_descriptor;
  public static
      l.g internal_static_com_fenvovel_proto_SearchQuery_fieldAccessorTable;
  public static g.b_2
    internal_static_com_fenvovel_proto_Facet_descriptor;
  public static
      l.g internal_static_com_fenvovel_proto_Facet_fieldAccessorTable;
  public static g.b_2
    internal_static_com_fenvovel_proto_Currency_descriptor;
  public static
      l.g internal_static_com_fenvovel_proto_Currency_fieldAccessorTable;
  public static g.b_2
    internal_static_com_fenvovel_proto_NameValuePair_descriptor;
  public static
      l.g internal_static_com_fenvovel_proto_NameValuePair_fieldAccessorTable;

  public static g.h
      getDescriptor() {
    return descriptor;
  }
  private static g.h
      descriptor;
  static {
    String[] descriptorData = {
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      ""
    };
    g.h.a_2 assigner =
      new g.h.a_2() {
        public i assignDescriptors(
            g.h root) {
          descriptor = root;
          internal_static_com_fenvovel_proto_LatLon_descriptor =
            getDescriptor().c().get(0);
          internal_static_com_fenvovel_proto_LatLon_fieldAccessorTable = new
            l.g(
              internal_static_com_fenvovel_proto_LatLon_descriptor,
              new String[] { "Lat", "Lon", },
              LatLon.class,
              LatLon.Builder.class);
          internal_static_com_fenvovel_proto_Address_descriptor =
            getDescriptor().c().get(1);
          internal_static_com_fenvovel_proto_Address_fieldAccessorTable = new
            l.g(
              internal_static_com_fenvovel_proto_Address_descriptor,
              new String[] { "FormattedAddress", "HouseNumber", "Suite", "SubStreet", "Street", "CrossStreet", "SubLocality", "Locality", "City", "County", "State", "Country", "PostalCode", },
              Address.class,
              Address.Builder.class);
          internal_static_com_fenvovel_proto_Street_descriptor =
            getDescriptor().c().get(2);
          internal_static_com_fenvovel_proto_Street_fieldAccessorTable = new
            l.g(
              internal_static_com_fenvovel_proto_Street_descriptor,
              new String[] { "Dirs", "Body", "Type", "FormattedName", },
              Street.class,
              Street.Builder.class);
          internal_static_com_fenvovel_proto_SearchQuery_descriptor =
            getDescriptor().c().get(3);
          internal_static_com_fenvovel_proto_SearchQuery_fieldAccessorTable = new
            l.g(
              internal_static_com_fenvovel_proto_SearchQuery_descriptor,
              new String[] { "Domain", "Category", },
              SearchQuery.class,
              SearchQuery.Builder.class);
          internal_static_com_fenvovel_proto_Facet_descriptor =
            getDescriptor().c().get(4);
          internal_static_com_fenvovel_proto_Facet_fieldAccessorTable = new
            l.g(
              internal_static_com_fenvovel_proto_Facet_descriptor,
              new String[] { "Type", "FacetData", },
              Facet.class,
              Facet.Builder.class);
          internal_static_com_fenvovel_proto_Currency_descriptor =
            getDescriptor().c().get(5);
          internal_static_com_fenvovel_proto_Currency_fieldAccessorTable = new
            l.g(
              internal_static_com_fenvovel_proto_Currency_descriptor,
              new String[] { "Value", "IsoCode", "Symbol", },
              Currency.class,
              Currency.Builder.class);
          internal_static_com_fenvovel_proto_NameValuePair_descriptor =
            getDescriptor().c().get(6);
          internal_static_com_fenvovel_proto_NameValuePair_fieldAccessorTable = new
            l.g(
              internal_static_com_fenvovel_proto_NameValuePair_descriptor,
              new String[] { "Name", "Value", },
              NameValuePair.class,
              NameValuePair.Builder.class);
          return null;
        }
      };
    g.h.f(descriptorData,
      new g.h[] {
      }, assigner);
  }
}
